/*
 * Sets a loaded icon on an ImageView only while the view's tag still equals the expected Integer.
 * For example, a view tagged 5 with expectedTag 5 gets the icon, but a view later retagged 7 is
 * left alone.
 */
package com.mivorio.dev185240.app211356;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class DrawableTagCallback implements IconCallback {

    private final SoftReference viewRef;
    private final int expectedTag;

    public DrawableTagCallback(ImageView imageView, int expectedTag) {
        viewRef = new SoftReference(imageView);
        this.expectedTag = expectedTag;
    }

    @Override
    public final void onDrawableLoaded(Drawable icon) {
        ImageView imageView = (ImageView)viewRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            if (tag != null && tag instanceof Integer && ((Integer)tag).intValue() == expectedTag) {
                imageView.setImageDrawable(icon);
                // Clearing the tag makes later deliveries for the same tag do nothing.
                imageView.setTag(null);
            }
        }
    }

}
