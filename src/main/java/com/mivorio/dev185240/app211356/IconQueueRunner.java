/*
 * Worker that drains IconLoader's shared request queue in order. It loads each icon from the
 * loader's TypedArray into the cache and posts delivery to the loader's handler. Every thread the
 * loader starts shares this one instance, so locking on it lets only one thread drain at a time; a
 * thread that had to wait finds the queue already empty.
 */
package com.mivorio.dev185240.app211356;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconQueueRunner implements Runnable {

    final IconLoader loader;

    IconQueueRunner(IconLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        synchronized (this) {
            while (loader.queue.size() > 0) {
                IconRequest r = (IconRequest)loader.queue.remove(0);
                if (r != null) {
                    // A live cache hit posts CachedIconRunnable, which reads the cache again
                    // rather than carrying d.
                    if (loader.cache.contains(r.iconIndex)) {
                        Drawable d = loader.cache.get(r.iconIndex);
                        if (d != null) {
                            loader.handler.post(new CachedIconRunnable(this, r));
                            continue;
                        }
                    }
                    Context context = null;
                    TypedArray iconArray = loader.iconArray;
                    if (loader.contextRef != null) {
                        context = (Context)loader.contextRef.get();
                    }
                    // If the index is out of range, the context was collected or there is no array,
                    // the request is dropped with no callback.
                    if (context != null && iconArray != null && r.iconIndex >= 0 && r.iconIndex < iconArray.length()) {
                        Drawable d = iconArray.getDrawable(r.iconIndex);
                        if (d != null) {
                            // Cached before delivery, so a later loadIcon for this index returns
                            // the drawable at once.
                            loader.cache.put(r.iconIndex, d);
                            loader.handler.post(new IconDeliveryRunnable(this, r, d));
                        }
                    }
                }
            }
        }
    }
}
