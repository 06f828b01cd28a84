/*
 * Shows one web page full screen: onCreate drops the title bar, inflates the shared page layout
 * and loads whatever pageUrl returns, so subclasses change only the page.
 */
package com.tg.punemarathon.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.tg.punemarathon.R;

/**
 * Shows the page of the race category that CategoriesActivity passes as FromCategory. Other
 * single-page screens extend it and give their own page.
 */
public class SubCategoriesActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.aboutus); //Defines layout to be used for the screen.
		WebView webWidget=(WebView)findViewById(R.id.webView1);
		webWidget.loadUrl(pageUrl());
	}

	/**
	 * A FromCategory of 10KM gives the asset page 10KM.html; a missing extra turns into null.html
	 * through string concatenation.
	 */
	String pageUrl() {
		return "file:///android_asset/" + getIntent().getStringExtra("FromCategory") + ".html";
	}
}
