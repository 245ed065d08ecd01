// Stand-in for the ad library's banner view, whose obfuscated build no registry serves.
// There is no ad server here: every request is answered with "no ad".
package com.google.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {

    private c_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Answers with "no ad" on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.b();
                }
            }
        });
    }
}
