/*
 * Starts the About Us and Race Info tab screens by tapping from the home screen, then checks the
 * tab count, header text, tab title colours and the page that each tab's activity loads. Tab
 * content is reached through the tab screen's LocalActivityManager, and pages are compared through
 * Screens.page.
 */
package com.tg.punemarathon.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TabWidget;
import android.widget.TextView;

import com.tg.punemarathon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTabsActivityTest {

	static String tabTitle(AboutUsTabsActivity screen, int i) {
		// Each tab indicator holds a text_view_tab_title view, and the title is read from there.
		return ((TextView) screen.tabHost.getTabWidget().getChildAt(i)
				.findViewById(R.id.text_view_tab_title)).getText().toString();
	}

	static Activity currentTab(AboutUsTabsActivity screen) {
		// The selected tab's activity, since the tab screen hosts its tabs as local activities.
		return screen.getLocalActivityManager().getCurrentActivity();
	}

	@Test
	public void aboutUsShowsTheEventAndTheOrganiserTabs() throws Exception {
		HomePageActivity home = Screens.home();
		AboutUsTabsActivity aboutUs = Screens.tap(home,
				home.findViewById(R.id.linearLayoutAboutUs), AboutUsTabsActivity.class);
		TabWidget tabs = aboutUs.tabHost.getTabWidget();
		assertEquals(2, tabs.getTabCount());
		assertEquals("About Event", aboutUs.headerTitle.getText().toString());
		// The first tab is current as soon as the screen opens, so the header and page already
		// belong to it.
		assertEquals("file:///android_asset/aboutevent.html", Screens.page(currentTab(aboutUs)));

		// Switching tabs must update the header through onTabChanged.
		aboutUs.tabHost.setCurrentTab(1);
		assertEquals("About Organiser", aboutUs.headerTitle.getText().toString());
		assertEquals("file:///android_asset/aboutorg.html", Screens.page(currentTab(aboutUs)));
		// Only the current tab's title is white.
		TextView first = (TextView) tabs.getChildAt(0).findViewById(R.id.text_view_tab_title);
		TextView second = (TextView) tabs.getChildAt(1).findViewById(R.id.text_view_tab_title);
		assertEquals(Color.BLACK, first.getCurrentTextColor());
		assertEquals(Color.WHITE, second.getCurrentTextColor());
	}

	@Test
	public void raceInfoShowsTheCategoriesPagesAndTheExpo() throws Exception {
		HomePageActivity home = Screens.home();
		RaceInfoTabsActivity raceInfo = Screens.tap(home,
				home.findViewById(R.id.linearLayoutRaceInfo), RaceInfoTabsActivity.class);
		assertEquals("Categories", tabTitle(raceInfo, 0));
		assertEquals("Expo", tabTitle(raceInfo, 1));
		// The header follows the first tab's title.
		assertEquals("Categories", raceInfo.headerTitle.getText().toString());

		Activity categories = currentTab(raceInfo);
		// The Categories tab's 10K row opens SubCategoriesActivity with FromCategory set, and the
		// page name is built from that extra.
		SubCategoriesActivity tenK = Screens.tap(categories,
				categories.findViewById(R.id.linearLayout10KRun), SubCategoriesActivity.class);
		assertEquals("10KM", tenK.getIntent().getStringExtra("FromCategory"));
		assertEquals("file:///android_asset/10KM.html", Screens.page(tenK));

		raceInfo.tabHost.setCurrentTab(1);
		assertEquals("file:///android_asset/expo.html", Screens.page(currentTab(raceInfo)));
	}
}
