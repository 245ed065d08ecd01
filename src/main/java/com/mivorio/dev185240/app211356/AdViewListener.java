/*
 * Records ad events through AnalyticsHelper. When b runs, it also hides the ad's view inside the
 * parent it was given. A click opens the shared click listener's target.
 */
package com.mivorio.dev185240.app211356;

import android.content.Context;
import android.view.View;

import com.google.ads.c_2;

import java.lang.ref.WeakReference;

/**
 * Listener installed on the AdView.
 */
public final class AdViewListener implements c_2, View.OnClickListener {

    /**
     * Held weakly so that this listener does not keep the parent view, and through it the
     * activity, from being collected.
     */
    final WeakReference viewRef;
    final int adIndex;
    final int viewId;

    public AdViewListener(View parentView, int parentViewId) {
        this.viewRef = new WeakReference(parentView);
        this.adIndex = 0;
        this.viewId = parentViewId;
    }

    @Override
    public void a() {
        AnalyticsHelper.trackAdClick();
    }

    @Override
    public void b() {
        if (viewRef != null) {
            View parentView = (View)viewRef.get();
            if (parentView != null) {
                // Hides the child whose id was passed to the constructor; the failure is recorded
                // below even when the parent is already gone.
                View v = parentView.findViewById(viewId);
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }
        AnalyticsHelper.trackAdFailed();
    }

    @Override
    public void d() {
    }

    @Override
    public void c() {
        AnalyticsHelper.trackAdReceived();
    }

    @Override
    public void e() {
    }

    @Override
    public final void onClick(View view) {
        // Uses the clicked view's context to open the shared link; a view with no context does
        // nothing.
        Context context = view.getContext();
        if (context != null) {
            MivorioClickListener.open(context);
        }
    }
}
