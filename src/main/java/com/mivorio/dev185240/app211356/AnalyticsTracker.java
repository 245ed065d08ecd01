/*
 * Wraps the analytics library behind one shared instance. start must run first: it creates the
 * library objects, and every tracking call does nothing while they are null. The first start that
 * gets a tracker also registers an opt-out callback that stores the state through persistOptOut.
 * That same start installs an uncaught exception handler built around the previous one.
 */
package com.mivorio.dev185240.app211356;

import android.content.Context;

public final class AnalyticsTracker {

    /**
     * Singleton, to be used only by {@link com.mivorio.dev185240.app211356.TrackerHolder}.
     */
    AnalyticsTracker() {}

    private com.google.analytics.tracking.android.ap easyTracker;
    private com.google.analytics.tracking.android.bn defaultTracker;
    private Context appContext;
    private static boolean enabled = true;

    public static AnalyticsTracker getInstance() {
        return TrackerHolder.INSTANCE;
    }

    public final void start(Context context) {
        // Read before appContext is set, so the one-time block below runs only if no earlier call
        // succeeded; a call with a null context leaves appContext null, and the next call still
        // counts as the first.
        boolean initTracking = (appContext==null);
        if (context != null && enabled) {
            appContext = context.getApplicationContext();
            easyTracker = com.google.analytics.tracking.android.ap.a(context);
            defaultTracker = easyTracker.a("UA-00000000-0");
            defaultTracker.a(true);
            defaultTracker.b("3.0.10");
        }
        if (initTracking && defaultTracker != null) {
            // do these only once, and only if we have a defaultTracker
            this.setCallback(new AnalyticsOptOutListener(this));
            com.google.analytics.tracking.android.v.a().a(300);
            // The current default handler is passed into the new one, so the new handler is built
            // around it.
            Thread.setDefaultUncaughtExceptionHandler(new com.google.analytics.tracking.android.s(defaultTracker,
                    com.google.analytics.tracking.android.v.a(), Thread.getDefaultUncaughtExceptionHandler(), appContext));
        }
    }

    // registers a callback for the opt-out state
    public final void setCallback(OptOutCallback callback) {
        if (easyTracker != null) {
            easyTracker.a(new TrackerCallback(this, callback));
        }
    }

    public final void trackScreen(String tag) {
        if (defaultTracker != null && enabled) {
            defaultTracker.c(tag);
        }
    }

    public final void trackEvent(String category, String action, String label, Long value) {
        if (defaultTracker != null && enabled) {
            String lbl = "com.mivorio.dev185240.app211356";
            // A null label falls back to the package name string.
            if (label != null) {
                lbl = label;
            }
            defaultTracker.a(category, action, lbl, value);
        }
    }

    public final void setOptOut(boolean optOut) {
        if (easyTracker != null) {
            easyTracker.b(optOut);
        }
    }

    public final void trackEmptyEvent() {
        this.trackEvent("", "", "", 0L);
    }

    /**
     * The parameter shadows the static field of the same name, so this call leaves that field
     * unchanged.
     */
    public final void persistOptOut(boolean enabled) {
        AnalyticsHelper.setAnalyticsEnabled(appContext, enabled);
    }
}
