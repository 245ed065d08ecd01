/*
 * Preference screen whose content AnalyticsHelper adds after the base onCreate, holding the
 * ENABLE_ANALYTICS checkbox.
 */
package com.mivorio.dev185240.app211356;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * Settings screen, holding the analytics preference.
 */
public class SettingsActivity extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.addAnalyticsPreferences(this);
    }
}
