/*
 * Robolectric tests of IconLoader, which hands out app icons by index. The first request for an
 * icon returns null, and the drawable arrives later through a callback run on the main looper;
 * later requests get it from the cache. DrawableTagCallback sets a view only while its tag still
 * equals the expected value, and a delivery clears the tag, which awaitDelivery polls for. The
 * second test repeats requests against the worker's queue to catch one that arrives just as the
 * worker stops.
 */
package com.mivorio.dev185240.app211356;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IconLoaderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ImageView tagged(int tag) {
        ImageView view = new ImageView(app);
        view.setTag(tag);
        return view;
    }

    /** Runs the main looper until the view's tag is cleared by a delivery. */
    private static void awaitDelivery(ImageView view) throws InterruptedException {
        // Polls for at most 500 rounds of 10 ms each, about five seconds, letting the worker run
        // between main-looper idles that carry the deliveries.
        for (int i = 0; i < 500 && view.getTag() != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void iconReachesTheStillTaggedViewThenComesFromTheCache() throws Exception {
        IconLoader loader = IconLoader.create(app);
        // The loader keeps its icon array through a collection.
        System.gc();
        ImageView view = tagged(7);
        ImageView reused = tagged(8);
        ImageView outOfRange = tagged(9);
        // Nothing is cached yet, so loadIcon returns null and the drawable comes later through the
        // callback.
        assertNull(loader.loadIcon(0, new DrawableTagCallback(view, 7)));
        // Tag 8 differs from the expected 3, as with a recycled view, so this delivery must be
        // dropped.
        assertNull(loader.loadIcon(1, new DrawableTagCallback(reused, 3)));
        assertNull(loader.loadIcon(2, new DrawableTagCallback(outOfRange, 9)));
        ImageView last = tagged(1);
        // Only this last request is waited for, on the premise that the requests queued before it
        // are handled by then.
        loader.loadIcon(1, new DrawableTagCallback(last, 1));
        awaitDelivery(last);

        assertNull(view.getTag());
        assertEquals(R.drawable.website95509_icon, shadowOf(view.getDrawable()).getCreatedFromResId());
        // Once the icon is cached, loadIcon returns the same drawable object at once.
        assertSame(view.getDrawable(), loader.loadIcon(0, new DrawableTagCallback(tagged(7), 7)));
        // A view whose tag changed is left alone, and an index out of range gives no callback.
        assertEquals(8, reused.getTag());
        assertNull(reused.getDrawable());
        assertEquals(9, outOfRange.getTag());
        assertNull(outOfRange.getDrawable());
        assertEquals(R.drawable.website95948_icon, shadowOf(last.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void requestThatComesAsTheWorkerFinishesIsStillTaken() {
        IconLoader loader = IconLoader.create(app);
        // 500 rounds, each queuing a request with no callback and then waiting up to two seconds
        // for the worker to take it.
        for (int i = 0; i < 500; i++) {
            loader.loadIcon(2, null);
            long end = System.currentTimeMillis() + 2000;
            while (!loader.queue.isEmpty() && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            assertTrue("request " + i + " left in the queue", loader.queue.isEmpty());
            // Lands the next request at varying points of the worker's last check and exit.
            for (int spin = i % 50; spin > 0; spin--) {
                Thread.onSpinWait();
            }
        }
    }
}
