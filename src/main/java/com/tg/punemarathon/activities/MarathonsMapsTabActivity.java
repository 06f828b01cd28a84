/*
 * Reuses SubCategoriesActivity's web page screen, pointing it at a fixed asset page instead of at
 * an intent extra.
 */
package com.tg.punemarathon.activities;

/**
 * Shows the route map page.
 */
public class MarathonsMapsTabActivity extends SubCategoriesActivity {

	@Override
	String pageUrl() {
		return "file:///android_asset/routemap.html";
	}
}
