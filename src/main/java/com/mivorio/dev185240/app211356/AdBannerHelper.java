package com.mivorio.dev185240.app211356;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.ads.AdView;

final class AdBannerHelper {

    private AdBannerHelper() {}

    /**
     * Adds an ad banner at the end of the layout and asks it for an ad; AdViewListener hides it
     * when none is received.
     */
    static void attachBanner(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setId(R.id.ad_banner);
        AdViewListener listener = new AdViewListener(layout, R.id.ad_banner);
        adView.setAdListener(listener);
        adView.setOnClickListener(listener);
        layout.addView(adView);
        adView.loadAd();
    }
}
