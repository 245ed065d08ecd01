/*
 * Activity that displays one web page, taken from a string resource, in a WebView with JavaScript,
 * DOM storage, plugins and zoom turned on. onCreate prepares analytics, the styled action bar,
 * cookie syncing, the WebView with its own client and download listener, and an ad banner. A saved
 * state restores the page history instead of loading the URL again. The menu puts refresh beside
 * the shared action-bar items, Back goes through the WebView history first, and dialog id 0 is the
 * About dialog. Paired lifecycle callbacks keep the WebView, cookie syncing and analytics in step
 * with the activity.
 */
package com.mivorio.dev185240.app211356;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website95948 extends SherlockActivity {

	WebView webView;
	/**
	 * The value -1 marks the style as unread; onCreate reads it once from ActionBarHelper, and
	 * onStart applies the same value again.
	 */
	int actionBarStyle = -1;
    private int savedActionBarStyle = -1;

    // calls the named no-argument WebView method by reflection, if it exists
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // Only public methods, inherited ones included, are found; a missing method, a
                // refused call and an exception raised inside the method are all swallowed.
                Method mth = WebView.class.getMethod(name);
                mth.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
        }
    }

    /**
     * Stays null until onCreateOptionsMenu runs, so the progress methods below are no-ops until
     * the menu exists.
     */
    private MenuItem refreshItem;
    boolean wasLoaded = false;
    /**
     * When this is already true as the menu is built, onCreateOptionsMenu shows the spinner right
     * away, so an early request is not lost.
     */
    boolean progressRequested = false;

    protected final void showProgress() {
        if (refreshItem != null) {
            // The refresh icon gives way to the indeterminate progress layout; hideProgress clears
            // the action view to restore the icon.
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
        }
    }

    protected final void hideProgress() {
        if (refreshItem != null) {
            refreshItem.setActionView(null);
        }
    }



	/** Called when the activity is first created. */
	@SuppressLint("SetJavaScriptEnabled")
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website95948);

        AnalyticsHelper.initTracking(this);

		// Styling
		if (actionBarStyle==-1) { actionBarStyle = ActionBarHelper.getActionBarStyle(this); }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setupActionBar(actionBar, false);
            ActionBarHelper.applyStyle(actionBar, actionBarStyle);
        }

        // initialize anything related to cookie management
        CookieSyncManager.createInstance(this);

        // initialize the webview
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new ActivityWebViewClient2(this));
        webView.getSettings().setJavaScriptEnabled(true);

            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setLightTouchEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            // setPluginState is available from API 8, the first level above ECLAIR_MR1; earlier
            // devices fall back to the boolean setter.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            } else {
                webView.getSettings().setPluginsEnabled(true);
            }
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);




        webView.setDownloadListener(new ActivityDownloadListener2(this));  // handle downloads
        // When the activity is recreated, for example after rotation, restoreState reloads the
        // page and its back/forward history from onSaveInstanceState, so the URL is fetched only
        // on a fresh start.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Website95948_webview_content));
        }

        AdBannerHelper.attachBanner(this, (LinearLayout)findViewById(R.id.contentLayout));
	}

    /**
     * @see android.app.Activity#onCreateDialog(int)
     */
    @SuppressWarnings("deprecation")
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // A managed dialog is created once per id. Id 0 yields the About dialog, which later
        // showings reuse after onPrepareDialog.
        switch (id) {
            case 0:
                // AboutDialog
                dialog = AboutDialog.createAboutDialog(this);
                break;
            default:
                dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);

        ActionBarHelper.addMenuItems(inflater, menu);

        refreshItem = menu.findItem(R.id.refresh);
        if (progressRequested) {
            showProgress();
        }

        return super.onCreateOptionsMenu(menu);
	}

    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
		// Back goes through the WebView's history first; the superclass receives the key only when
		// the WebView cannot go back.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
            handled = true;
		} else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
	}


	/**
	 * Handle application Menu events.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Assumed handled. Refresh reloads the current page, and any other item is reported
		// unhandled only when neither ActionBarHelper nor the superclass accepts it.
		boolean handled = true;
		int id = item.getItemId();
		switch (id) {
		case R.id.refresh:
            if (webView != null) {
                webView.reload();
            }
			break;
		default :
            if (!ActionBarHelper.handleMenuItem(this, item) && !super.onOptionsItemSelected(item)) {
                handled = false;
    		}
		}
		return handled;
	}

    /**
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and cookie syncing stops while the activity is in the background;
        // onResume reverses both in the same order.
        invokeWebViewMethod("onPause");
        // getInstance relies on the createInstance call in onCreate; it throws
        // IllegalStateException if that call never happened.
        CookieSyncManager.getInstance().stopSync();
    }

    /**
     * @see android.app.Activity#onPrepareDialog(int, android.app.Dialog)
     */
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case 0:
                // About dialog
                AboutDialog.refreshAnalyticsNotice(dialog);
                break;
        }
    }

    /**
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
    }

    /**
     * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The WebView history is written into the bundle that onCreate later hands to
        // restoreState.
        super.onSaveInstanceState(outState);
        // save the current state of the WebView
        webView.saveState(outState);
    }

	/**
	 * @see android.app.Activity#onStart()
	 */
    @Override
	protected void onStart() {
		super.onStart();
		ActionBarHelper.updateActionBar(getSupportActionBar(), actionBarStyle);
        // Analytics for this screen begins under the label Website and is ended in onStop.
        AnalyticsHelper.startActivity(this, "Website");
    }

    /**
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();
        AnalyticsHelper.stopActivity(this);
    }
}
