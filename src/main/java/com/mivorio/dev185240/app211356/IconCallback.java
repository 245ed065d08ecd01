/*
 * Receives an icon drawable from IconLoader, on its handler's thread.
 */
package com.mivorio.dev185240.app211356;

import android.graphics.drawable.Drawable;

public interface IconCallback {
    void onDrawableLoaded(Drawable icon);
}
