/*
 * Holds the single AnalyticsTracker, created when this class is first used.
 */
package com.mivorio.dev185240.app211356;

final class TrackerHolder {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
}
