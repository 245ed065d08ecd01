/*
 * Binds ActivityDownloadListener to Website95948; downloads go to the system unchanged.
 */
package com.mivorio.dev185240.app211356;

final class ActivityDownloadListener2 extends ActivityDownloadListener {

    ActivityDownloadListener2(Website95948 activity) {
        super(activity);
    }
}
