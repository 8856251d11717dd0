/*
 * Robolectric tests that hold three activity classes to the same behaviour. Each test builds every
 * class in ACTIVITIES in turn and checks it the same way. The first test checks the start state:
 * the promo URL is loaded, the screen is portrait, there is no title or action bar, JavaScript is
 * on, and links stay inside the WebView. The second test checks that back steps through WebView
 * history before closing the activity.
 */
package com.talrovik.bids.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Expected start URL, also pushed as the first history entry so that going back once lands on
     * it.
     */
    private static final String PROMO = "https://auction.example/promo/1";

    // The launcher activity and the two others the manifest declares do the same jobs.
    private static final List<Class<? extends Activity>> ACTIVITIES = Arrays.asList(
            MainActivity.class,
            com.talrovik.chrisrepair.androidtechvilla.MainActivity.class,
            com.example.chrisrepair.androidtechvilla.MainActivity.class);

    @Test
    public void startShowsThePromoPageFullScreenInPortrait() {
        for (Class<? extends Activity> type : ACTIVITIES) {
            // setup() runs create, start and resume, so whatever onCreate loads is in place before
            // the assertions.
            Activity activity = Robolectric.buildActivity(type).setup().get();
            WebView webView = activity.findViewById(R.id.webView);

            // The class name as the message shows which activity failed.
            assertEquals(type.getName(), PROMO, shadowOf(webView).getLastLoadedUrl());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
            assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
            assertNull(activity.getActionBar());
            assertTrue(webView.getSettings().getJavaScriptEnabled());
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // False means the WebView keeps this link rather than handing it to another app.
            assertFalse(client.shouldOverrideUrlLoading(webView, "https://auction.example/promo/2"));
        }
    }

    @Test
    public void backWalksHistoryThenClosesAtTheFirstPage() {
        for (Class<? extends Activity> type : ACTIVITIES) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            WebView webView = activity.findViewById(R.id.webView);
            // Two history entries make going back possible once, but not twice.
            shadowOf(webView).pushEntryToHistory(PROMO);
            shadowOf(webView).pushEntryToHistory("https://auction.example/promo/2");

            // With a page behind the current one, back should navigate within the WebView instead
            // of finishing.
            activity.onBackPressed();
            assertFalse(type.getName(), activity.isFinishing());
            assertEquals(PROMO, webView.getUrl());

            // At the first entry there is no history left, so back should close the activity.
            activity.onBackPressed();
            assertTrue(type.getName(), activity.isFinishing());
        }
    }
}
