/*
 * Opens SubCategoriesActivity's web screen on an address kept in string resources instead of on an
 * asset name.
 */
package com.tg.punemarathon.activities;

import com.tg.punemarathon.R;

/**
 * Shows the weather page that the weather_url setting names.
 */
public class WeatherActivity extends SubCategoriesActivity {

	@Override
	String pageUrl() {
		return getString(R.string.weather_url);
	}
}
