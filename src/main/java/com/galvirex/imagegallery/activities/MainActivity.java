/*
 * Hosts the start screen. Two image buttons each open a fixed web address. A third button starts
 * an interstitial ad load, loads the banner ad, builds the list of gallery image addresses and
 * launches ImageGalleryActivity with that list and a palette choice as extras. Click handling is
 * bound by ButterKnife in onCreate, so the handlers only fire after setContentView and bind have
 * run. Both ad objects are created or fetched inside the gallery click rather than at start-up, so
 * their fields stay null until that button is first pressed.
 */
package com.galvirex.imagegallery.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvirex.imagegallery.R;
import com.galvirex.imagegallery.library.activities.ImageGalleryActivity;
import com.galvirex.imagegallery.library.enums.PaletteColorType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    // region Member Variables
    private AdView mAdView;
    // endregion

    // region Listeners
    @OnClick(R.id.img1)
    public void onimage1buttonclick() {

        // ACTION_VIEW with a web address is resolved by whichever app on the device handles it. If
        // none does, startActivity throws ActivityNotFoundException, which this handler does not
        // catch.
        Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.diylampdesign");

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

        startActivity(intent);
    }

    /**
     * Follows the same pattern as the first button with a different fixed address. The id here
     * must match the one the binder looks up.
     */
    @OnClick(R.id.img2)
    public void onimage2buttonclick() {

        Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio&hl=en");

        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);

        startActivity(intent);
    }

    @OnClick(R.id.view_gallery_btn)
    public void onViewGalleryButtonClicked() {
        // This is an explicit intent that names the target class directly, so no intent resolution
        // happens, unlike the two web buttons.
        Intent intent = new Intent(this, ImageGalleryActivity.class);

        // Starts loading a fresh interstitial on every click. The ad appears whenever loading
        // completes, independently of the gallery launch below, which does not wait for it.
        setAdMobInterstitialAds();

        // This list is filled below and attached as an extra after the ad calls. Its order
        // relative to the ads does not matter, since neither ad call reads it.
        ArrayList<String> images = new ArrayList<String>();

        // The banner view is fetched from the current layout on each click and given a new request
        // each time, so mAdView stays null until the first click.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // loadAd fetches asynchronously. The banner fills in later if the request succeeds, while
        // this method carries on to the gallery launch at once.
        mAdView.loadAd(adRequest);

        // ArrayList keeps insertion order, so this sequence, 106 entries in all, is the order
        // handed to the gallery.
        images.add("http://images.example/gallery/diylampidea/diylampidea1.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea2.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea3.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea4.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea5.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea6.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea7.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea8.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea9.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea10.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea11.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea12.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea13.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea14.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea15.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea16.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea17.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea18.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea19.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea20.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea21.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea22.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea23.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea24.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea25.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea26.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea27.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea28.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea29.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea30.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea31.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea32.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea33.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea34.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea35.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea36.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea37.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea38.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea39.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea40.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea41.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea42.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea43.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea44.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea45.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea46.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea47.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea48.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea49.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea50.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea51.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea52.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea53.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea54.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea55.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea56.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea57.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea58.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea59.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea60.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea61.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea62.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea63.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea64.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea65.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea66.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea67.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea68.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea69.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea70.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea71.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea72.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea73.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea74.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea75.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea76.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea77.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea78.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea79.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea80.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea81.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea82.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea83.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea84.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea85.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea86.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea87.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea88.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea89.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea90.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea91.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea92.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea93.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea94.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea95.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea96.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea97.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea98.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea99.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea100.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea101.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea102.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea103.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea104.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea105.jpg");
        images.add("http://images.example/gallery/diylampidea/diylampidea106.jpg");

        // The list travels as a string array extra under the key "images". Renaming the key here
        // without changing the code that reads it breaks the hand-off.
        intent.putStringArrayListExtra("images", images);

        // palette color type handed to the image gallery activity
        intent.putExtra("palette_color_type", PaletteColorType.VIBRANT);
        // The palette extra goes in through the Serializable overload of putExtra, since Java
        // enums are serializable. startActivity then delivers the intent carrying both extras.
        startActivity(intent);
    }
    // endregion

    // region Lifecycle Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires the call to super.onCreate; skipping it raises
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bind must follow setContentView, because the binder finds the three clickable views in
        // the inflated layout and fails if they are missing.
        ButterKnife.bind(this);
    }

    /**
     * Replaced by each call to setAdMobInterstitialAds. The load listener reads this field when it
     * fires rather than keeping its own reference, so it shows whatever instance the field holds
     * at that moment.
     */
    private InterstitialAd interstitial;

    // Loads an interstitial ad and shows it as soon as it has loaded
    public void setAdMobInterstitialAds() {
        AdRequest adRequest;
        // A new InterstitialAd tied to this activity is made on each call, and the previous
        // instance is dropped from the field.
        interstitial = new InterstitialAd(this);
        // The ad unit id comes from a string resource, so switching units needs only a resource
        // change.
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        // The listener is attached after loadAd is called. It is the only thing that calls show,
        // so without it the ad would load but never appear.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // show runs from the load callback, so it only runs once an ad is ready. A failed
                // load never reaches this line, and nothing is shown.
                interstitial.show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // finish closes this activity directly instead of deferring to the superclass back
        // handling.
        finish();
    }

    @Override
    protected void onRestart() {
        // Only delegates to the superclass, so no state is refreshed on return from the gallery.
        super.onRestart();
    }
    // endregion
}
