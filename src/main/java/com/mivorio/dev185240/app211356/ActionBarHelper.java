package com.mivorio.dev185240.app211356;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar setup and the menu items that both web screens share.
 */
final class ActionBarHelper {

    private ActionBarHelper() {}

    static void setupActionBar(ActionBar actionBar, boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /**
     * Returns the ActionBar.DISPLAY_* flags of the bar.
     */
    static int getActionBarStyle(Context context) {
        return context.getResources().getInteger(R.integer.action_bar_display_options);
    }

    static void applyStyle(ActionBar actionBar, int style) {
        // -1 means the style has not been read yet.
        if (style != -1) {
            actionBar.setDisplayOptions(style);
        }
    }

    static void updateActionBar(ActionBar actionBar, int style) {
        if (actionBar != null) {
            applyStyle(actionBar, style);
        }
    }

    static void addMenuItems(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_options_menu, menu);
    }

    /**
     * Returns true for the About and Settings items, which it handles.
     */
    @SuppressWarnings("deprecation")
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.about:
                // Id 0 is the About dialog in the activities' onCreateDialog.
                activity.showDialog(0);
                return true;
            case R.id.settings:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return true;
            default:
                return false;
        }
    }
}
