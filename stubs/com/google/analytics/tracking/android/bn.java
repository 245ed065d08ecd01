// Stand-in for the analytics library's tracker, whose obfuscated build no registry serves.
// There is no analytics server here: each hit is written, with its tracking id, to the log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class bn {

    static final String TAG = "AnalyticsStandIn";

    private final ap library;
    private final String trackingId;
    private boolean anonymizeIp;
    private String appVersion;

    /** A tracker without a library sends nothing. */
    bn(ap library, String trackingId) {
        this.library = library;
        this.trackingId = trackingId;
    }

    public void a(boolean anonymizeIp) {
        this.anonymizeIp = anonymizeIp;
    }

    public void b(String appVersion) {
        this.appVersion = appVersion;
    }

    /** Sends a screen view. */
    public void c(String screen) {
        send("screen " + screen);
    }

    /** Sends an event. */
    public void a(String category, String action, String label, Long value) {
        send("event " + category + "/" + action + "/" + label + "/" + value);
    }

    void send(String hit) {
        if (library != null && !library.isOptedOut()) {
            Log.i(TAG, trackingId + " " + hit + " aip=" + anonymizeIp + " av=" + appVersion);
        }
    }
}
