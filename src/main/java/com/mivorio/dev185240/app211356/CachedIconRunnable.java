/*
 * Delivers a cached icon on the loader's handler thread. The cache is read again when this runs,
 * because its soft entry may be cleared after posting; if it was cleared, the callback is skipped.
 */
package com.mivorio.dev185240.app211356;

import android.graphics.drawable.Drawable;

final class CachedIconRunnable implements Runnable {

    final IconQueueRunner runner;
    final IconRequest request;

    CachedIconRunnable(IconQueueRunner runner, IconRequest request) {
        this.runner = runner;
        this.request = request;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            Drawable d = runner.loader.cache.get(request.iconIndex);
            if (d != null) {
                request.callback.onDrawableLoaded(d);
            }
        }
    }
}
