package com.mivorio.dev185240.app211356;

import android.preference.Preference;

/**
 * AnalyticsPreferenceChangeListener handles preference changes
 * in our UI analytics preference checkbox.
 */
final class AnalyticsPreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue)
	{
		final boolean enableAnalytics = (Boolean)newValue;
		// The checkbox means enabled, but the tracker takes opt-out, hence the inversion.
		AnalyticsTracker.getInstance().setOptOut(!enableAnalytics);
		// Returning true lets the checkbox keep the new value.
		return true;
	}
}
