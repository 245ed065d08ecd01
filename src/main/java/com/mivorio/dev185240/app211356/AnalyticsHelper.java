/*
 * Sends activity lifecycle, page-view, event and ad notifications to two tracking paths, each
 * gated by its own static flag: calls through n when analyticsEnabled is set, and AnalyticsTracker
 * when secondaryTrackingEnabled is set. The user's choice is stored in default SharedPreferences
 * under "ENABLE_ANALYTICS". setAnalyticsEnabled writes it and readAnalyticsPreference reads it.
 * addAnalyticsPreferences connects the settings checkbox to AnalyticsTracker's opt-out in both
 * directions.
 */
package com.mivorio.dev185240.app211356;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.google.analytics.tracking.android.n;

public final class AnalyticsHelper {

	/**
	 * Both flags are private, start true and are never reassigned here, so every gated call below
	 * runs.
	 */
	private static boolean analyticsEnabled = true;
	private static boolean secondaryTrackingEnabled = true;
	
	static void stopActivity(final Activity activity) {
		if (analyticsEnabled) {
			n.a().b(activity);
		}
		
		if (secondaryTrackingEnabled) {
			AnalyticsTracker.getInstance().trackEmptyEvent();
		}
	}

	static void startActivity(final Activity activity, final String viewName) {
		if (analyticsEnabled) {
			n.a().a(activity);
		}
		
		if (secondaryTrackingEnabled) {
			AnalyticsTracker.getInstance().trackScreen(viewName);
		}
	}

	static void initTracking(final Context context) {
		if (analyticsEnabled) {
			n.a().a(context);
		}
		
		if (secondaryTrackingEnabled) {
			AnalyticsTracker.getInstance().start(context);
		}
	}

	/**
	 * Returns silently on a null context or missing preferences, and changes only the stored
	 * value, not the flags or the tracker.
	 */
	static void setAnalyticsEnabled(final Context context, final boolean enabled) {
		if (context == null) {
			return;
		}
		
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (preferences == null) {
			return;
		}
		
		final SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("ENABLE_ANALYTICS", enabled);
		editor.commit();
	}
	
	/**
	 * Skips everything when both paths are off. The toggle listener needs loaded preferences, but
	 * the change listener is attached whenever the checkbox exists.
	 */
	static void addAnalyticsPreferences(final SherlockPreferenceActivity preferenceActivity) {
		if (!isAnalyticsEnabled()) {
			return;
		}
		
		preferenceActivity.addPreferencesFromResource(R.xml.analytics_prefs);

		final CheckBoxPreference checkbox = (CheckBoxPreference) preferenceActivity.findPreference("ENABLE_ANALYTICS");
		if (checkbox == null) {
			return;
		}
		
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(preferenceActivity);
		if (preferences != null) {
			AnalyticsTracker.getInstance().setCallback(new AnalyticsToggleListener(preferences, checkbox));
		}
		
		checkbox.setOnPreferenceChangeListener(new AnalyticsPreferenceChangeListener());
	}
	
	/**
	 * Unlike trackEvent, this reaches only the n path and never AnalyticsTracker.
	 */
	static void trackPageView(final String pagePath) {
		if (analyticsEnabled) {
			n.a();
			n.b().c(pagePath);
		}
	}
	
	static void trackEvent(final String category, final String action) {
		if (analyticsEnabled) {
			n.a();
			n.b().a(category, action, null, null);
		}
		
		if (secondaryTrackingEnabled) {
			AnalyticsTracker.getInstance().trackEvent(category, action, null, null);
		}
	}
	
	static boolean isAnalyticsEnabled() {
		// True if either path is on, so the settings screen shows the checkbox while one path
		// remains active.
		return analyticsEnabled || secondaryTrackingEnabled;
	}
	
	/**
	 * Called when a mobile ad is clicked.
	 */
	static void trackAdClick() {
		// For example, the category "AdMob" and the action "Clicked" pass through trackEvent to
		// both paths.
		trackEvent("AdMob", "Clicked");
	}
	
	static boolean readAnalyticsPreference(final Context context) {
		if (context == null) {
			return false;
		}
		
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		if (preferences == null) {
			return false;
		}
		
		// A missing key reads as true, so tracking counts as enabled until changed, while a null
		// context yields false.
		return preferences.getBoolean("ENABLE_ANALYTICS", true);
	}
	
	/**
	 * Called when a mobile ad was successfully received.
	 */
	static void trackAdReceived() {
		trackEvent("AdMob", "Received");
	}

	/**
	 * Called when a mobile ad failed to load.
	 */
	static void trackAdFailed() {
		trackEvent("AdMob", "Failed (Nothing Received)");
	}
}
