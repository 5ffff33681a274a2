/*
 * Displays the image whose resource id arrives in the "idimagesolution" extra, which IQ_TEST fills
 * with the correct answer after a wrong pick, and starts loading an interstitial ad; Ok shows that
 * ad once it is loaded, otherwise it closes the screen.
 */
package com.lantelix.pr004;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class False extends AppCompatActivity {

    //interstitial
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_false);
        ImageView imageView=findViewById(R.id.imageyes);
        Intent ourIntent=getIntent();
        Bundle bundle=ourIntent.getExtras();

        // A missing key makes getInt return 0, and getExtras is null when the intent carries no
        // extras at all.
        int image=bundle.getInt("idimagesolution");
        imageView.setImageResource(image);


        //admob interstitial
        MobileAds.initialize(this, getString(R.string.admob_banner));

        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void Ok(View view) {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            finish();
        }

    }
}
