/*
 * Feeds a ViewPager from a list of image URLs. Each page is an ImageView inflated from
 * item_wallpaper_page, filled by Glide, added to the container and returned as the page's key
 * object. Because the key is the view itself, isViewFromObject compares by identity and
 * destroyItem removes that same view.
 */
package com.Telsalor.halloween;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** Pages of WallpaerPagerActivity: page i is a full-screen image of URL i. */
public class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    Context context;
    /**
     * The caller's list is kept by reference, so the page count is its current size.
     */
    ArrayList<String> allImageList;

    public PagerAdapter(Context context, ArrayList<String> allImageList) {
        this.context = context;
        this.allImageList = allImageList;
    }

    @Override
    public int getCount() {
        return allImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so that inflate returns the ImageView itself for the cast; the
        // view is added to the container by hand below.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.item_wallpaper_page, container, false);
        Glide.with(context).load(allImageList.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
