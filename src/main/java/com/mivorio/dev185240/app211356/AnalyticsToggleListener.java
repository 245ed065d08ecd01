package com.mivorio.dev185240.app211356;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;

/**
 * AnalyticsToggleListener handles synchronization of our
 * user prefs with the analytics opt-out prefs.
 * If the analytics library is opted out, then it clears 
 * our analytics pref checkbox.
 */
final class AnalyticsToggleListener implements OptOutCallback
{
	final SharedPreferences preferences;
	final CheckBoxPreference checkBox;
	
	AnalyticsToggleListener(final SharedPreferences preferences, final CheckBoxPreference checkBox)
	{
		this.preferences = preferences;
		this.checkBox = checkBox;
	}
	
	@Override
	public final void onOptOutChanged(final boolean value)
	{
		final SharedPreferences.Editor editor = preferences.edit();
		// The callback reports opt-out, so the value is inverted; stored flag and checkbox are set
		// together so they agree.
		final boolean enable = !value;
		editor.putBoolean("ENABLE_ANALYTICS", enable);
		editor.commit();
		checkBox.setChecked(enable);
	}
}
