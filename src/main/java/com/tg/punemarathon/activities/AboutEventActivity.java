package com.tg.punemarathon.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.tg.punemarathon.R;

public class AboutEventActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Must come after requestWindowFeature, because Android throws if a window feature is
		// requested once content has been set.
		setContentView(R.layout.aboutus); //Defines layout to be used for the screen.
		//Get reference of the webView (WebWidget) from layout defined in aboutus.xml.
		WebView webWidget=(WebView)findViewById(R.id.webView1);

		webWidget.loadUrl("file:///android_asset/aboutevent.html");
	}
}
