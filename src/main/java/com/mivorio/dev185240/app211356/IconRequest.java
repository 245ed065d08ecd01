/*
 * Mutable holder for one queued load: icon index and optional callback.
 */
package com.mivorio.dev185240.app211356;

final class IconRequest {

    public int iconIndex;
    public IconCallback callback;
    final IconLoader loader;

    IconRequest(IconLoader loader) {
        this.loader = loader;
    }
}
