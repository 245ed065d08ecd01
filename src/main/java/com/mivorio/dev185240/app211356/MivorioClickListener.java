package com.mivorio.dev185240.app211356;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the Mivorio web site.
 */
final class MivorioClickListener implements View.OnClickListener {

    final Context context;

    MivorioClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        open(context);
    }

    /**
     * Opens the site, or shows a toast when nothing can open it.
     */
    static void open(Context context) {
        try {
            UrlOpener.openUrl(context, "http://www.mivorio.com");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
        }
    }
}
