/*
 * Keeps icons behind soft references keyed by index, so memory pressure can clear an icon while
 * its key stays. Entries are never removed. get must only be called for ids already put, as
 * callers do after contains.
 */
package com.mivorio.dev185240.app211356;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryIconCache implements IconCache {

    private final HashMap softCache = new HashMap();

    @Override
    public final Drawable get(int id) {
        Object soft = softCache.get(id);
        return (Drawable)((SoftReference)soft).get();
    }

    @Override
    public final void put(int id, Drawable icon) {
        softCache.put(id, new SoftReference(icon));
    }

    @Override
    public final boolean contains(int id) {
        return softCache.containsKey(id);
    }
}
