package com.mivorio.dev185240.app211356;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads drawables from R.array.activity_icons on a worker thread, caches them, and delivers them
 * through a Handler.
 */
public class IconLoader {

    final static String TAG = IconLoader.class.getName();

    final IconCache cache;
    /**
     * Bound to the constructing thread, so callbacks run there; that thread needs a Looper.
     */
    final Handler handler = new Handler();
    final List queue;

    private final IconQueueRunner queueRunner = new IconQueueRunner(this);
    WeakReference contextRef = null;
    TypedArray iconArray = null;
    private Thread thread = new Thread(queueRunner);

    private IconLoader(IconCache iconCache, Context context) {
        this.cache = iconCache;
        queue = Collections.synchronizedList(new ArrayList());
        contextRef = new WeakReference(context);
        Resources r = context.getResources();
        if (r != null) {
            // Held strongly, as nothing else refers to it.
            iconArray = r.obtainTypedArray(R.array.activity_icons);
        }
    }

    public static IconLoader create(Context context) {
        IconCache iconCache = new MemoryIconCache();
        return new IconLoader(iconCache, context);
    }

    /**
     * Returns a cached drawable at once. Otherwise it queues the request and returns null, and the
     * callback comes later. Repeated calls for one index queue repeated requests.
     */
    public final Drawable loadIcon(int iconIndex, IconCallback callback) {
        if (cache.contains(iconIndex)) {
            Drawable d = cache.get(iconIndex);
            if (d != null) {
                return d;
            }
        }
        // build object to hand over to the thread
        IconRequest r = new IconRequest(this);
        r.iconIndex = iconIndex;
        r.callback = callback;
        queue.add(r);
        // An add to an empty queue may come after the worker's last check while it is still alive,
        // so it starts another thread; run() lets one thread drain at a time.
        if (thread.getState() == Thread.State.NEW) {
            thread.start();
        } else if (thread.getState() == Thread.State.TERMINATED || queue.size() == 1) {
            thread = new Thread(queueRunner);
            thread.start();
        }
        return null;
    }
}
