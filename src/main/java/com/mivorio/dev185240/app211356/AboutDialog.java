/*
 * Builds the About dialog. It inflates a themed layout, fills the version, developer and blurb
 * texts from HTML string resources, gives the logo and banner one click listener, and shows or
 * hides the analytics notice from the stored preference. createAboutDialog records an analytics
 * event each time it runs. refreshAnalyticsNotice re-reads the preference for a dialog that
 * already exists, so a host activity can build the dialog once and update it on each later
 * showing.
 */
package com.mivorio.dev185240.app211356;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

/**
 * Class used to create the About dialog.
 */
final class AboutDialog {

    /**
     * Every view lookup is null-checked, so a layout missing any of these ids still gives a
     * working dialog with that part left out.
     */
    static AlertDialog createAboutDialog(Context context) {

        String title = String.format("About %s", context.getString(R.string.app_name));
        // The wrapper applies the AboutDialog style to both the inflated layout and the builder,
        // so the content and the dialog frame share one theme.
        ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.AboutDialog);
        View messageView = View.inflate(ctw, R.layout.about_dialog, null);
        TextView tv = (TextView)messageView.findViewById(R.id.app_version);
        if (tv != null) {
            // The version name fills the format argument of the string resource before the result
            // is parsed as HTML; if the package lookup fails, the argument is empty.
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getAppVersion(context))));
        }
        tv = (TextView)messageView.findViewById(R.id.app_developer);
        if (tv != null) {
            // Without LinkMovementMethod the links in the HTML text would be drawn but would not
            // respond to taps; the blurb below needs it for the same reason.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by_as_link)));
            // Set to visible here whatever visibility the layout gives this view.
            tv.setVisibility(View.VISIBLE);
        }

        // One listener instance serves both the logo and the banner.
        MivorioClickListener listener = new MivorioClickListener(context);
        View v = messageView.findViewById(R.id.about_separator);
        if (v != null) {
            v.setVisibility(View.GONE);
        }

        tv = (TextView)messageView.findViewById(R.id.about_mivorio);
        if (tv != null) { 
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb)));
        }

        v = messageView.findViewById(R.id.mivorio_logo);
        if (v != null) {
            v.setOnClickListener(listener);
        }

        v = messageView.findViewById(R.id.mivorio_banner);
        if (v != null) {
            v.setOnClickListener(listener);
        }

        // view reference for analytics notice
        v = messageView.findViewById(R.id.analytics_notice);
        if (v != null) {
            // Shown only while the stored analytics preference is true; GONE otherwise, so the
            // notice takes no space.
            v.setVisibility(AnalyticsHelper.readAnalyticsPreference(context) ? View.VISIBLE : View.GONE);
        }

        // track that the dialog was shown
        AnalyticsHelper.trackEvent("About Dialog", "Shown");

        AlertDialog.Builder builder = new AlertDialog.Builder(ctw)
            .setTitle(title)
            .setView(messageView)
            .setPositiveButton(android.R.string.ok, null)
            .setIcon(R.drawable.ic_launcher_icon);
        return builder.create();
    }

    /**
     * Refresh the UI components of an already-existing AlertDialog that was created by
     * {@link #createAboutDialog(android.content.Context)}.
     * @param dialog AlertDialog returned from the initial call to createAboutDialog
     */
    static void refreshAnalyticsNotice(Dialog dialog) {
        // While analytics is disabled, the notice keeps whatever visibility it had when the dialog
        // was built.
        if (AnalyticsHelper.isAnalyticsEnabled()) {
            // view reference for analytics notice
            View v = dialog.findViewById(R.id.analytics_notice);
            if (v != null) {
                v.setVisibility(AnalyticsHelper.readAnalyticsPreference(dialog.getContext()) ? View.VISIBLE : View.GONE);
            }
        }
    }


    private static String getAppVersion(Context context) {
        String version = "";

        try {
            // Looks up this app's own package; on NameNotFoundException the empty default is
            // returned instead.
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            version = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }
}
