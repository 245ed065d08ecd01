/*
 * Robolectric tests of the two web screens, Website95509 and Website95948. They cover the start
 * page and WebView settings, the action bar options, the progress spinner, back navigation,
 * downloads, recreation and the ad banner. Most tests build an activity through setup and idle the
 * main looper, so posted work, such as the ad view's no-ad answer, has run before the checks.
 * Analytics hits are read back from the log by logged, which AnalyticsTest also uses.
 */
package com.mivorio.dev185240.app211356;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {

    /** True when the analytics stand-in logged a hit containing the text. */
    static boolean logged(String text) {
        // A substring match, so "screen Website" matches any screen hit whose name begins with
        // Website.
        return ShadowLog.getLogsForTag("AnalyticsStandIn").stream().anyMatch(item -> item.msg.contains(text));
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView1);
    }

    private static <T extends Activity> ActivityController<T> started(Class<T> type) {
        // setup runs create, start, postCreate, resume and visible; idling then runs posted
        // main-looper work.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void checkScreen(Class<? extends Activity> type, int page) {
        ActivityController<? extends Activity> controller = started(type);
        Activity activity = controller.get();
        WebView webView = webView(activity);
        // Each screen's page URL comes from its own string resource, so the expected value is read
        // from that resource.
        assertEquals(activity.getString(page), shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getJavaScriptCanOpenWindowsAutomatically());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getBuiltInZoomControls() && settings.supportZoom());
        assertTrue(settings.getLoadWithOverviewMode() && settings.getUseWideViewPort());
        // The options must be exactly show-home plus show-title, with home-as-up and every other
        // flag unset.
        assertEquals(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_TITLE,
                ((SherlockActivity) activity).getSupportActionBar().getDisplayOptions());
        assertTrue(logged("screen Website"));
        // Pausing must pause the WebView. bn joins event fields with slashes, so "event ///0"
        // means that stopping sends an event with an empty category, action and label and a value
        // of 0.
        controller.pause().stop();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
        assertTrue(logged("event ///0"));
    }

    @Test
    public void website95509LoadsItsPage() {
        checkScreen(Website95509.class, R.string.Website95509_webview_content);
    }

    @Test
    public void website95948LoadsItsPage() {
        checkScreen(Website95948.class, R.string.Website95948_webview_content);
    }

    /** Counts the shown spinners in the view tree. */
    private static int spinners(View view) {
        // isShown also checks the ancestors, so a hidden spinner, or one under a hidden parent,
        // adds nothing.
        int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += spinners(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    @Test
    public void pageLoadShowsSpinnerInPlaceOfRefresh() {
        // Only create has run, so the page start below comes before the options menu is made.
        ActivityController<Website95509> controller = Robolectric.buildActivity(Website95509.class).create();
        Website95509 activity = controller.get();
        WebView webView = webView(activity);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        View decor = activity.getWindow().getDecorView();
        // Progress asked for before the menu exists shows once it is made.
        client.onPageStarted(webView, "http://www.example.com/", null);
        // start, resume and visible lead to the menu being built, and the idle lets the progress
        // request made earlier be applied.
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, spinners(decor));
        client.onPageFinished(webView, "http://www.example.com/");
        assertEquals(0, spinners(decor));
        assertTrue(activity.wasLoaded);
        // A new start after a finished load must show the spinner at once, now that the menu
        // exists.
        client.onPageStarted(webView, "http://www.example.com/", null);
        assertEquals(1, spinners(decor));

        // Refresh must still be handled while a page loads, and it reloads the WebView exactly
        // once.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
        assertEquals(1, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void backWalksHistoryThenLeaves() {
        Website95948 activity = started(Website95948.class).get();
        WebView webView = webView(activity);
        // With two entries the first back press goes back once; the second press finds no earlier
        // entry and must finish the activity.
        shadowOf(webView).pushEntryToHistory(activity.getString(R.string.Website95948_webview_content));
        shadowOf(webView).pushEntryToHistory("http://www.example.com/next");
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // Both down and up are sent, as the system does for one press.
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(down);
        activity.dispatchKeyEvent(up);
        // Still one, because the second press must not call goBack.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadIsHandedToTheSystem() {
        Website95948 activity = started(Website95948.class).get();
        // The listener is called directly, as the WebView would call it when a page starts a
        // download.
        shadowOf(webView(activity)).getDownloadListener()
                .onDownloadStart("http://www.example.com/file.zip", "agent", "", "application/zip", 10);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.example.com/file.zip", intent.getDataString());
    }

    @Test
    public void recreationRestoresTheWebView() {
        ActivityController<Website95509> controller = started(Website95509.class);
        shadowOf(webView(controller.get())).pushEntryToHistory("http://www.example.com/next");
        // recreate saves the instance state, destroys the activity and builds a new one from that
        // state.
        controller.recreate();
        WebView restored = webView(controller.get());
        // The new WebView must come back at the page pushed into history, not at the start page.
        assertEquals("http://www.example.com/next", restored.getUrl());
        // The start page is not loaded again.
        assertEquals("http://www.example.com/next", shadowOf(restored).getLastLoadedUrl());
    }

    @Test
    public void bannerIsHiddenWithoutAnAdAndOpensTheSite() {
        Website95509 activity = started(Website95509.class).get();
        View banner = activity.findViewById(R.id.ad_banner);
        assertSame(activity.findViewById(R.id.contentLayout), banner.getParent());
        // AdView.loadAd only ever answers with no ad, on the main looper run by the idle in
        // started, and the listener must hide the banner and log the failure.
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue(logged("event AdMob/Failed (Nothing Received)"));

        banner.performClick();
        assertEquals("http://www.mivorio.com", shadowOf(activity).getNextStartedActivity().getDataString());
        // With activity checking on, an intent that no activity resolves makes startActivity throw
        // ActivityNotFoundException, so this second click takes the failure path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        banner.performClick();
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());

        // A new listener on the same layout is driven by hand, since the ad view only reports no
        // ad: per c_2, c means an ad was received and a means it was clicked.
        AdViewListener listener = new AdViewListener((View) banner.getParent(), R.id.ad_banner);
        listener.c();
        listener.a();
        assertTrue(logged("event AdMob/Received"));
        assertTrue(logged("event AdMob/Clicked"));
    }
}
