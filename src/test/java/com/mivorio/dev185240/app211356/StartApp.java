/*
 * Robolectric harness that launches one activity, chosen by the screen system property, prints the
 * URL its WebView loaded and renders the window to a PNG. The class name is built from this
 * package, so the property must name an Activity subclass here, or Class.forName or asSubclass
 * throws. Native graphics mode lets the decor view's draw produce real pixels.
 */
package com.mivorio.dev185240.app211356;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches a launcher screen (-Dscreen=Website95948 for the second one) as the host
 * does, prints the page it loaded and writes the screen to target/SCREEN.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "Website95509");
        Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + screen).asSubclass(Activity.class);
        // A launcher intent carrying the app's package and the chosen class, as a home screen
        // sends it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.mivorio.dev185240.app211356", type.getName());
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = activity.findViewById(R.id.webView1);
        System.out.println(screen + " loaded " + shadowOf(webView).getLastLoadedUrl());
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size as laid out by setup; a width or height of zero
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist; PNG is lossless, so the quality of 100 has no
        // effect.
        try (FileOutputStream out = new FileOutputStream("target/" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/" + screen + ".png");
    }
}
