/*
 * Builds MainActivity in Robolectric and drives it by clicks and back presses, reading what it
 * started through the shadow's queue of started intents. Ad behaviour is observed through the
 * static InterstitialAd.lastShownAdUnitId and the banner's background. The gallery test also pins
 * down the order of events: the banner loads during the click, and the interstitial appears only
 * after the main looper runs.
 */
package com.galvirex.imagegallery.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galvirex.imagegallery.R;
import com.galvirex.imagegallery.library.activities.ImageGalleryActivity;
import com.galvirex.imagegallery.library.enums.PaletteColorType;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance per method, so this initializer gives each test a fresh
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsWithStoreLinksGalleryButtonAndEmptyBannerBelowTheActionBar() {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        int[] actionBarBottom = new int[2];
        activity.findViewById(R.id.action_bar).getLocationInWindow(actionBarBottom);
        // The location is the top edge; adding the height gives the bottom, for example top 24
        // plus height 56 gives 80.
        actionBarBottom[1] += activity.findViewById(R.id.action_bar).getHeight();
        for (int id : new int[] {R.id.img1, R.id.img2, R.id.view_gallery_btn, R.id.adView}) {
            View view = activity.findViewById(id);
            int[] location = new int[2];
            view.getLocationInWindow(location);
            assertTrue(view.isShown());
            // Each view must start at or below that bottom, so none sits under the action bar.
            assertTrue(location[1] >= actionBarBottom[1]);
        }
        assertEquals("View Gallery", ((TextView) activity.findViewById(R.id.view_gallery_btn)).getText());
        // No background means the banner has not been given an ad yet.
        assertNull(activity.findViewById(R.id.adView).getBackground());
    }

    @Test
    public void storeLinksOpenTheirAddresses() {
        assertOpens(R.id.img1, "https://play.google.com/store/apps/details?id=com.example.diylampdesign");
        assertOpens(R.id.img2, "https://play.google.com/store/apps/developer?id=SampleStudio&hl=en");
    }

    private void assertOpens(int id, String address) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so the second call sees only the
        // second click.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(address, intent.getDataString());
        // ButterKnife takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backFinishesTheMainScreen() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewGalleryShowsAnInterstitialLoadsTheBannerAndOpensTheGallery() {
        // The field is static and keeps its value across tests, so it is cleared first.
        InterstitialAd.lastShownAdUnitId = null;
        View banner = activity.findViewById(R.id.adView);
        activity.findViewById(R.id.view_gallery_btn).performClick();

        assertNotNull(banner.getBackground());
        // Still null after the click: the show must wait for the load callback that is posted to
        // the main looper.
        assertNull(InterstitialAd.lastShownAdUnitId);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.admob_interstitial_id), InterstitialAd.lastShownAdUnitId);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), intent.getComponent().getClassName());
        List<String> images = new ArrayList<String>();
        // Expects diylampidea1.jpg through diylampidea106.jpg; list equality also checks this
        // order.
        for (int i = 1; i <= 106; i++) {
            images.add("http://images.example/gallery/diylampidea/diylampidea" + i + ".jpg");
        }
        assertEquals(images, intent.getStringArrayListExtra("images"));
        assertEquals(PaletteColorType.VIBRANT, intent.getSerializableExtra("palette_color_type"));
    }
}
