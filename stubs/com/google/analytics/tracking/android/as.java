// Stand-in for the analytics library's opt-out callback, whose obfuscated build no registry serves.
package com.google.analytics.tracking.android;

public interface as {
    void a(boolean optedOut);
}
