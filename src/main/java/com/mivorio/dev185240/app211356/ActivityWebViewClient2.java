/*
 * Mirrors a Website95948 page load into the activity. A page start sets progressRequested and
 * shows the spinner; a finish clears the flag, marks wasLoaded and hides the spinner.
 */
package com.mivorio.dev185240.app211356;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the action bar's progress spinner while a page of Website95948 loads.
 */
final class ActivityWebViewClient2 extends WebViewClient {

    final Website95948 activity;

    ActivityWebViewClient2(Website95948 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Kept on the activity so that a request made before the options menu exists can still be
        // shown once the menu is built.
        activity.progressRequested = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.progressRequested = false;
        activity.wasLoaded = true;
        activity.hideProgress();
    }
}
