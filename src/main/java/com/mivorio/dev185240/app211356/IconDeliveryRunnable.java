/*
 * Passes a freshly loaded icon to the request's callback. The drawable is held strongly here, so
 * delivery does not depend on the soft cache entry surviving; a null callback means nothing is
 * delivered.
 */
package com.mivorio.dev185240.app211356;

import android.graphics.drawable.Drawable;

final class IconDeliveryRunnable implements Runnable {

    final IconQueueRunner runner;
    final IconRequest request;
    final Drawable drawable;

    IconDeliveryRunnable(IconQueueRunner runner, IconRequest request, Drawable drawable) {
        this.runner = runner;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if (request.callback != null) {
            request.callback.onDrawableLoaded(drawable);
        }
    }
}
