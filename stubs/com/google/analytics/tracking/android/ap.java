// Stand-in for the analytics library's entry point, whose obfuscated build no registry serves.
// It keeps the app's opt-out in the app's SharedPreferences and hands out trackers that log hits.
package com.google.analytics.tracking.android;

import android.content.Context;
import android.content.SharedPreferences;

public class ap {

    private static ap instance;

    private final Context appContext;
    private final SharedPreferences preferences;

    private ap(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences("analytics_stand_in", Context.MODE_PRIVATE);
    }

    /** The app's one instance. */
    public static synchronized ap a(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new ap(appContext);
        }
        return instance;
    }

    public bn a(String trackingId) {
        return new bn(this, trackingId);
    }

    /** Stores the app's opt-out; it lasts across restarts. */
    public void b(boolean optOut) {
        preferences.edit().putBoolean("optOut", optOut).commit();
    }

    /** Reports the stored opt-out to the callback. */
    public void a(as callback) {
        callback.a(isOptedOut());
    }

    boolean isOptedOut() {
        return preferences.getBoolean("optOut", false);
    }
}
