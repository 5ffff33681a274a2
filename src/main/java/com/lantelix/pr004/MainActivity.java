/*
 * Shows a splash layout for five seconds, then swaps in the main menu layout and loads its banner
 * ad, while an interstitial ad loads from the start. The menu handlers open IQ_TEST, or show the
 * interstitial when it is ready, otherwise exiting or showing a toast.
 */
package com.lantelix.pr004;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    //createinterstitial
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private CountDownTimer mSplashTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash);

        //activate admob

        MobileAds.initialize(this, getString(R.string.admob_banner));


        //admob inter
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //view splash for variable time
        mSplashTimer = new CountDownTimer(5000, 100) {//count over 5 seconds with a tick every 100 ms

            public void onTick(long millisUntilFinished) {
                // Logs the remaining tenths of a second; the cast binds before the division.
                Log.d("count", "" + (int) millisUntilFinished / 100);
            }

            public void onFinish() {
               setContentView(R.layout.activity_main);
                // The banner view can only be looked up after activity_main replaces the splash
                // layout.
                mAdView = findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);

            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onFinish never swaps layouts on a destroyed activity.
        mSplashTimer.cancel();
    }

    public void Play(View view) {

        startActivity(new Intent(this, IQ_TEST.class));

    }

    public void exit(View view) {

        //admob

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }
    }

    /**
     * Only shows the interstitial; without a loaded ad it falls back to a toast.
     */
    public void Update(View view) {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Toast.makeText(this, "this is not available on this version", Toast.LENGTH_SHORT).show();
        }

    }
}
