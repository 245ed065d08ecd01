package com.mivorio.dev185240.app211356;

import android.app.Activity;
import android.webkit.DownloadListener;

/**
 * Hands a download started in the page to the system.
 */
class ActivityDownloadListener implements DownloadListener {

    final Activity activity;

    ActivityDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        UrlOpener.openUrl(activity, url);
    }
}
