/*
 * Binds a grid of image URLs to ImageView cells inflated from item_wallpaper_grid and loaded with
 * Glide. A tap first calls showInterstitial on the hosting context, which must therefore be a
 * SecongPage or the cast throws. It then starts WallpaerPagerActivity with the tapped position
 * under "pos" and the full URL list under "list".
 */
package com.Telsalor.halloween;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of SecongPage: cell i shows the wallpaper at URL i. A tap runs the interstitial rule
 * and opens the full-screen pager at that position.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    Context context;
    ArrayList<String> imgArrylist;

    public RecyclerViewAdapter(Context context, ArrayList<String> imgArrylist) {
        this.context = context;
        this.imgArrylist = imgArrylist;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be an ImageView, or this cast throws ClassCastException.
        return new ViewHolder((ImageView) LayoutInflater.from(context).inflate(R.layout.item_wallpaper_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(imgArrylist.get(position)).into(holder.imageView);

        // The listener is set anew on every bind and replaces the one left from the holder's
        // previous position.
        holder.imageView.setOnClickListener(v -> {
            ((SecongPage) context).showInterstitial();

            // The keys are the ones WallpaerPagerActivity reads.
            Intent intent = new Intent(context, WallpaerPagerActivity.class);
            // The position is read at tap time rather than taken from the bind's position, which
            // may be stale once the holder is reused.
            intent.putExtra("pos", holder.getAdapterPosition());
            intent.putStringArrayListExtra("list", imgArrylist);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return imgArrylist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
