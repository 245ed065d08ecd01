// Stand-in for the analytics library's exception reporter, whose obfuscated build no registry
// serves.
package com.google.analytics.tracking.android;

import android.content.Context;

public class s implements Thread.UncaughtExceptionHandler {

    private final bn tracker;
    private final Thread.UncaughtExceptionHandler previous;

    public s(bn tracker, v dispatcher, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.previous = previous;
    }

    /** Sends the exception, then hands it to the previous handler. */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        tracker.send("exception " + throwable + " in " + thread.getName());
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
