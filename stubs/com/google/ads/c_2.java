// Stand-in for the ad library's ad listener, whose obfuscated build no registry serves.
package com.google.ads;

public interface c_2 {
    /** The ad was clicked. */
    void a();

    /** No ad was received. */
    void b();

    /** An ad was received. */
    void c();

    void d();

    void e();
}
