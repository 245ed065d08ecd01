// Stand-in for the analytics library's hit dispatcher, whose obfuscated build no registry serves.
// The stand-in's trackers log each hit at once; the dispatch period is only kept.
package com.google.analytics.tracking.android;

public class v {

    private static final v INSTANCE = new v();

    int dispatchPeriod;

    public static v a() {
        return INSTANCE;
    }

    public void a(int dispatchPeriod) {
        this.dispatchPeriod = dispatchPeriod;
    }
}
