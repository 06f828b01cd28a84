/*
 * Replaces only the tab setup of AboutUsTabsActivity, keeping its header, styling and tab-change
 * handling.
 */
package com.tg.punemarathon.activities;

import android.os.Build;
import android.widget.TabHost;

import com.tg.punemarathon.R;

/**
 * The Race Info screen: AboutUsTabsActivity's tab screen, header and menu, with the tabs
 * "Categories" and "Expo".
 */
public class RaceInfoTabsActivity extends AboutUsTabsActivity {

	@Override
	void setupTabs() {
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		// A TabHost must be set up with the local activity manager before it can take tabs whose
		// content is an activity.
		tabHost.setup(this.getLocalActivityManager());
		// Tab dividers are removed only on API level 10 and below.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
			tabHost.getTabWidget().setDividerDrawable(null);

		// Registered before the first addTab, because that tab becoming current fires
		// onTabChanged.
		tabHost.setOnTabChangedListener(this);
		addTab("Categories", "tab1",
				createStateDrawable(R.drawable.categories),
				CategoriesActivity.class);
		addTab("Expo", "tab2",
				createStateDrawable(R.drawable.expo),
				ExpoActivity.class);

		// Styled last, once both tab indicators exist.
		styleTabs(tabHost);
	}
}
