/*
 * Turns an opt-out report into the stored enabled flag: being opted out stores false, and not
 * being opted out stores true.
 */
package com.mivorio.dev185240.app211356;

final class AnalyticsOptOutListener implements OptOutCallback {

    final AnalyticsTracker tracker;

    AnalyticsOptOutListener(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onOptOutChanged(boolean isOptedOut) {
        AnalyticsTracker.getInstance().persistOptOut(!isOptedOut);
    }
}
