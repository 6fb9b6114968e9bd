package com.Telsalor.halloween;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * Launcher entry. Holds the interstitial state that the screens share, opens the wallpaper grid
 * and finishes, so that back from the grid leaves the app.
 */
public class MainActivity extends AppCompatActivity {
    static int clickCounterAd = 0;
    static InterstitialAd mInterstitialAd = null;
    static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(MainActivity.this, SecongPage.class));
        finish();
    }
}
