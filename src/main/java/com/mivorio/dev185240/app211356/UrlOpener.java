package com.mivorio.dev185240.app211356;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class UrlOpener {

    private UrlOpener() {}

    /**
     * Hands the URL to the system; an ActivityNotFoundException reaches the caller.
     */
    static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
