/*
 * Waits for AboutUsTabsActivity's root layout to finish its first layout pass, then runs that
 * screen's menu and tab setup a single time, in the order the screen needs.
 */
package com.tg.punemarathon.activities;

import android.view.ViewTreeObserver;

/**
 * On the first layout of AboutUsTabsActivity, builds its options menu and its tabs, then
 * stops listening.
 */
public class AboutUsTabsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	AboutUsTabsActivity activity;

	public AboutUsTabsLayoutListener(AboutUsTabsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistered before any setup runs, so the layout passes that adding tabs triggers
		// cannot run the setup a second time.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		// The menu comes first: adding the first tab calls onTabChanged, which reads it.
		activity.initMenuItems();
		activity.setupTabs();
	}
}
