package com.tg.punemarathon.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.tg.punemarathon.R;

public class ExpoActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.aboutus); //Defines layout to be used for the screen.
		//Get reference of the webView (WebWidget) from layout defined in aboutus.xml.
		WebView webWidget=(WebView)findViewById(R.id.webView1);
		// The path maps to the app's assets folder, so expo.html must be packaged there; the
		// shared aboutus layout supplies webView1.
		webWidget.loadUrl("file:///android_asset/expo.html");
		
	}
}
