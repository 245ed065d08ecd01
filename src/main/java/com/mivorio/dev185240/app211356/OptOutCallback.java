package com.mivorio.dev185240.app211356;

/**
 * Receives the analytics opt-out state.
 */
public interface OptOutCallback {
    /**
     * Receives the flag from TrackerCallback unchanged.
     */
    void onOptOutChanged(boolean isOptedOut);
}
