/*
 * Robolectric tests of the analytics wiring as seen from Website95509: the About dialog, the
 * settings checkbox and the trackers. Each test starts the activity and idles the main looper
 * before checking anything. Hits are read back through WebScreenTest.logged, which searches the
 * log that bn writes for each hit it sends. The opt-out lives in two places, the ENABLE_ANALYTICS
 * default preference and the opt-out that ap stores in its own preferences file. The settings test
 * checks that a change to either one shows up in the other.
 */
package com.mivorio.dev185240.app211356;

import static com.mivorio.dev185240.app211356.WebScreenTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.google.analytics.tracking.android.ap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * setup runs create, start, postCreate, resume and visible; idling then runs posted
     * main-looper work, such as the ad view's no-ad answer.
     */
    private static Website95509 started() {
        Website95509 activity = Robolectric.buildActivity(Website95509.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static SharedPreferences preferences(Website95509 activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test
    public void aboutDialogShowsTheAppAndFollowsThePreference() {
        Website95509 activity = started();
        // The About item must be handled, and its dialog is kept under id 0.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.about));
        AlertDialog dialog = (AlertDialog) shadowOf(activity).getDialogById(0);
        assertTrue(dialog.isShowing());
        assertEquals("About Mivorio App 211356", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
        for (int id : new int[] {R.id.app_developer, R.id.about_mivorio}) {
            Spanned text = (Spanned) ((TextView) dialog.findViewById(id)).getText();
            assertEquals("http://www.mivorio.com", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
        }
        assertEquals(View.GONE, dialog.findViewById(R.id.about_separator).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.analytics_notice).getVisibility());
        assertTrue(logged("event About Dialog/Shown/com.mivorio.dev185240.app211356"));
        for (int id : new int[] {R.id.mivorio_logo, R.id.mivorio_banner}) {
            // Each click must start an ACTION_VIEW intent for the site, which Robolectric records
            // as the next started activity.
            dialog.findViewById(id).performClick();
            assertEquals("http://www.mivorio.com", shadowOf(activity).getNextStartedActivity().getDataString());
        }

        dialog.dismiss();
        // Turning analytics off after the first showing must hide the notice at the next
        // preparation.
        AnalyticsHelper.setAnalyticsEnabled(activity, false);
        // Android prepares a dialog each time it is shown again; Robolectric only the first time.
        activity.onPrepareDialog(0, dialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.analytics_notice).getVisibility());
    }

    @Test
    public void settingsCheckboxKeepsStepWithTheLibraryOptOut() {
        Website95509 activity = started();
        // The Settings item starts SettingsActivity; the recorded intent is reused below to build
        // each new settings screen.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        CheckBoxPreference checkBox = (CheckBoxPreference) settings.findPreference("ENABLE_ANALYTICS");
        assertTrue(checkBox.isChecked());

        // Unchecking opts the library out: no hit is logged after that.
        settings.getPreferenceScreen().onItemClick(null, null, 0, 0);
        assertFalse(checkBox.isChecked());
        // Drops earlier hits so that the check below sees only what is sent after the opt-out.
        ShadowLog.clear();
        AnalyticsHelper.trackEvent("After", "Opt-out");
        assertFalse(logged("After"));

        // The library's reported opt-out sets the checkbox and the preference alike.
        preferences(activity).edit().putBoolean("ENABLE_ANALYTICS", true).commit();
        // Writing true straight to the preference goes past the library, which still reports the
        // opt-out stored by the uncheck above.
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertFalse(((CheckBoxPreference) settings.findPreference("ENABLE_ANALYTICS")).isChecked());
        assertFalse(AnalyticsHelper.readAnalyticsPreference(activity));

        // After a restart the preference is set from the stored opt-out.
        preferences(activity).edit().clear().commit();
        // start installs its own crash handler as the default, so the previous default is saved
        // and put back afterwards so that later tests are unaffected.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            new AnalyticsTracker().start(activity);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Clearing removed only the default preferences; ap keeps its opt-out in its own file, and
        // start reads it back into the preference as false.
        assertFalse(AnalyticsHelper.readAnalyticsPreference(activity));
        // Storing the opt-out as false lets a new settings screen show the checkbox checked again.
        ap.a(activity).b(false);
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        assertTrue(((CheckBoxPreference) settings.findPreference("ENABLE_ANALYTICS")).isChecked());
    }

    @Test
    public void trackingReachesBothTrackersAndReportsCrashes() {
        Website95509 activity = started();
        // One call reaches both trackers: the automatic one, under UA-00000000-1, with a null
        // label, and the other with the package name as its label, aip=true and av=3.0.10.
        AnalyticsHelper.trackEvent("Cat", "Act");
        assertTrue(logged("UA-00000000-1 event Cat/Act/null/null"));
        assertTrue(logged("UA-00000000-0 event Cat/Act/com.mivorio.dev185240.app211356/null aip=true av=3.0.10"));
        AnalyticsHelper.trackPageView("/page");
        assertTrue(logged("UA-00000000-1 screen /page"));

        // Collects whatever the crash handler passes on, in place of the usual default handler.
        List<Throwable> passedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> passedOn.add(e));
        try {
            new AnalyticsTracker().start(activity);
            RuntimeException crash = new RuntimeException("crash");
            // Calls the handler that start installed; it must log the exception first and then
            // pass the same throwable to the collecting handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertTrue(logged("exception java.lang.RuntimeException: crash"));
            assertEquals(List.of(crash), passedOn);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }
}
