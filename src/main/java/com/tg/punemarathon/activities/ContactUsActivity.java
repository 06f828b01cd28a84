/*
 * Shows contact details from the bundled contactus.html in a WebView, under the header with logo,
 * home and options buttons used by the other screens. onCreate wires the header, registers
 * ContactUsLayoutListener on the root layout, and loads the page last. The options popup comes
 * from setupPopupMenu, which onCreate does not call, and the options branch of onClick reads
 * popupMenu, so the popup must be built before the options button is tapped.
 */
package com.tg.punemarathon.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tg.punemarathon.R;
import com.tg.punemarathon.baseclass.MenuItem;
import com.tg.punemarathon.baseclass.OptionsPopup;

@SuppressLint("NewApi")
public class ContactUsActivity extends Activity implements View.OnClickListener {
	
	TextView headerTitle;
	/**
	 * Null until setupPopupMenu runs.
	 */
	OptionsPopup popupMenu;
	int popupIndex = 0;
	ImageView optionsMenuButton;
	ImageView homeButton;
	RelativeLayout rootLayout;
	ImageView logoImage;

	
	private void observeLayout() {

		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ContactUsLayoutListener(this));

	}

	
	/**
	 * Creates a new popup with items 0 to 2, one of which points back to this ContactUsActivity,
	 * then attaches ContactUsMenuListener as the callback.
	 */
	final void setupPopupMenu() {

		MenuItem menuItemOne = new MenuItem(0, "Weather", WeatherActivity.class);
		MenuItem menuItemTwo = new MenuItem(1, "FAQ", FAQSActivity.class);
		MenuItem menuItemThree = new MenuItem(2, "Contact Us",
				ContactUsActivity.class);

		popupMenu = new OptionsPopup(this, popupIndex);

		popupMenu.addItem(menuItemOne);
		popupMenu.addItem(menuItemTwo);
		popupMenu.addItem(menuItemThree);
		setupMenuListener();

	}

	private void setupMenuListener() {

		popupMenu.setMenuItemPressedCallback(new ContactUsMenuListener(this));

	}

	private void setupHomeButton() {

		homeButton = (ImageView) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(this);

	}

	private void setupOptionsButton() {
		optionsMenuButton = (ImageView) findViewById(R.id.optionsMenu);
		optionsMenuButton.setOnClickListener(this);
	}

	

	@Override
	public void onClick(View v) {
		// Dispatches on view id for the logo, options and home buttons; other ids do nothing.
		switch (v.getId()) {

		case R.id.imageViewTimingLogo:
			Intent logoClicked = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.eventsite.example/"));
			startActivity(logoClicked);
			break;
		case R.id.optionsMenu:

			// A popup rebuilt here from the application context gets no items and no callback.
			if (popupMenu.popupWindow == null) {
				popupMenu = new OptionsPopup(getApplicationContext(),
						popupIndex);
				popupMenu.popupWindow.setOutsideTouchable(true);
			}
			// A tap while the popup shows dismisses it; otherwise it is shown under the button.
			if (popupMenu.popupWindow.isShowing())
				popupMenu.popupWindow.dismiss();
			else {
				popupMenu.show(v);
				popupMenu.popupWindow.setIgnoreCheekPress();
			}
			break;

		case R.id.homeBtn:

			Intent intent = new Intent(getApplicationContext(),
					HomePageActivity.class);

			// Removes the activities above an existing HomePageActivity instead of adding another
			// copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

			startActivity(intent);
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.contactus); //Defines layout to be used for the screen.
		
		//Get reference of the webView (WebWidget) from layout defined in contactus.xml.
				WebView webWidget=(WebView)findViewById(R.id.webView1);
		

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/RalewayRegular.ttf");
		headerTitle = (TextView) findViewById(R.id.textViewHeaderMenu);
		headerTitle.setTypeface(typeface);
		// The header text is fixed here rather than taken from the Intent.
		headerTitle.setText("Contact Us");
		rootLayout = (RelativeLayout) findViewById(R.id.rltive);
		logoImage = (ImageView) findViewById(R.id.imageViewTimingLogo);
		logoImage.setOnClickListener(this);
		
		observeLayout();
		setupOptionsButton();
		setupHomeButton();
		webWidget.loadUrl("file:///android_asset/contactus.html");
	}

		
}
