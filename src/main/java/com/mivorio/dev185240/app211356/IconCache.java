package com.mivorio.dev185240.app211356;

import android.graphics.drawable.Drawable;

/**
 * Keys are indices into activity_icons. contains can be true while get returns null.
 */
public interface IconCache {
    Drawable get(int id);

    void put(int id, Drawable icon);
    
    boolean contains(int id);
}
