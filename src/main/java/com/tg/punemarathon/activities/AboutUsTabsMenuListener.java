/*
 * Adds nothing to MenuListener; it only narrows the constructor to AboutUsTabsActivity.
 */
package com.tg.punemarathon.activities;

/**
 * Starts the options menu's targets from AboutUsTabsActivity.
 */
public class AboutUsTabsMenuListener extends MenuListener {

	public AboutUsTabsMenuListener(AboutUsTabsActivity activity) {
		super(activity);
	}
}
