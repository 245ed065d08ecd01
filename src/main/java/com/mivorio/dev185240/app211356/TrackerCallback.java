package com.mivorio.dev185240.app211356;

/**
 * Forwards the opt-out state reported by the analytics library to an {@link OptOutCallback}.
 */
final class TrackerCallback implements com.google.analytics.tracking.android.as {

    final AnalyticsTracker tracker;
    final OptOutCallback callback;

    TrackerCallback(AnalyticsTracker tracker, OptOutCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void a(boolean isOptedOut) {
        // Passes the flag on unchanged; the listener does any negation. callback must not be null.
        callback.onOptOutChanged(isOptedOut);
    }
}
