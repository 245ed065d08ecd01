// Stand-in for the analytics library's automatic activity tracker, whose obfuscated build no
// registry serves.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

public class n {

    /** The stand-in reads no configuration file; this is the automatic tracker's id. */
    static final String TRACKING_ID = "UA-00000000-1";

    private static final n INSTANCE = new n();

    private bn tracker = new bn(null, TRACKING_ID);

    public static n a() {
        return INSTANCE;
    }

    /** Sets the tracker up; until then it sends nothing. */
    public void a(Context context) {
        tracker = ap.a(context).a(TRACKING_ID);
    }

    public void a(Activity activity) {
        tracker.send("start " + activity.getClass().getName());
    }

    public void b(Activity activity) {
        tracker.send("stop " + activity.getClass().getName());
    }

    public static bn b() {
        return INSTANCE.tracker;
    }
}
