/*
 * Hosts a screen with two tabs inside an ActivityGroup, under a shared header with logo, home and
 * options buttons. Each tab runs AboutEventActivity or AboutOrganiserActivity as an embedded
 * activity. onCreate wires the header views and registers AboutUsTabsLayoutListener on the root
 * layout. setupTabs and initMenuItems are package-visible and are not called from onCreate, so the
 * tab host and the options popup exist only after those calls run. onTabChanged reads tabMenu,
 * tabHost and headerTitle, so the popup must be built before the tabs are set up.
 */
package com.tg.punemarathon.activities;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.tg.punemarathon.R;
import com.tg.punemarathon.baseclass.MenuItem;
import com.tg.punemarathon.baseclass.OptionsPopup;
import com.tg.punemarathon.util.IconUtils;

@SuppressLint("NewApi")
public class AboutUsTabsActivity extends ActivityGroup implements
		View.OnClickListener, TabHost.OnTabChangeListener {

	/**
	 * Null until setupTabs looks it up and calls setup on it.
	 */
	TabHost tabHost;
	/**
	 * Index passed to each OptionsPopup this class constructs.
	 */
	int currentTab = 0;
	ImageView optionsMenuButton;
	ImageView homeButton;
	/**
	 * Options popup: initMenuItems fills it with three entries, and onClick replaces it with an
	 * unfilled one when its window is null.
	 */
	OptionsPopup tabMenu;
	RelativeLayout rootLayout;
	ImageView logoImage;
	TextView headerTitle;
	/**
	 * Builds a two-state icon from one drawable resource. It decodes the resource as ARGB_8888,
	 * derives a selected and an unselected bitmap through IconUtils, and recycles the decoded
	 * source. StateListDrawable uses the first state set the view matches, so the selected entry
	 * must be added first: a selected tab is also enabled and would otherwise match the enabled
	 * entry.
	 */
	Drawable createStateDrawable(int icon) {
		Resources packageRes = this.getResources();

		StateListDrawable drawable = new StateListDrawable();

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		
		Bitmap iconBitmap = BitmapFactory.decodeResource(packageRes, icon, options);
		Bitmap desatIconBitmap = IconUtils.createUnselectedIcon(packageRes, iconBitmap);
		Bitmap selIconBitmap = IconUtils.createSelectedIcon(packageRes, iconBitmap);
		// From here on only the two derived bitmaps are referenced.
		iconBitmap.recycle();

		drawable.addState(new int[] { android.R.attr.state_selected }, new BitmapDrawable(
					packageRes, selIconBitmap));
			
		drawable.addState(new int[] { android.R.attr.state_enabled }, new BitmapDrawable(
					packageRes, desatIconBitmap));
		
		
		return drawable;
		
	}

	
	/**
	 * Inflates tab_indicator against the tab widget without attaching it, because TabHost attaches
	 * it when the spec is added. The label text is also stored as the view's tag, and onTabChanged
	 * reads that tag back to set the header title.
	 */
	private View createTabIndicator(String text, Drawable icon) {
		View tab = LayoutInflater.from(this).inflate(R.layout.tab_indicator,
				tabHost.getTabWidget(), false);

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/RalewayRegular.ttf");
		tab.setTag(text);
		TextView label = (TextView) tab.findViewById(R.id.text_view_tab_title);
		label.setTypeface(typeface);
  
	label.setText(text);
		ImageView iconView = (ImageView) tab.findViewById(R.id.image_view_tab_icon);
		iconView.setImageDrawable(icon);
		return tab;
	}
	
	private void observeLayout() {

		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new AboutUsTabsLayoutListener(this));

	}

	/**
	 * First paints every indicator with the unselected background and black text, then overwrites
	 * only the current tab with the selected colour and white text. With two tabs and tab 1
	 * current, both children get the unselected look and then child 1 is recoloured. Each child
	 * needs a text_view_tab_title view, which the tab_indicator layout supplies.
	 */
	public static void styleTabs(TabHost tabHost) {
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

		
		tabHost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.parseColor("#20000000")); // unselected
			
		TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i)
					.findViewById(R.id.text_view_tab_title);
		tv.setTextColor(Color.parseColor("#000000"));
	}
		tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab())
				.setBackgroundColor(Color.parseColor("#ae3335")); // selected
		TextView tv = (TextView) tabHost.getTabWidget()
				.getChildAt(tabHost.getCurrentTab())
				.findViewById(R.id.text_view_tab_title);
		tv.setTextColor(Color.parseColor("#ffffff"));

		
	}
	
	/**
	 * The tab's content is an Intent for class c, which the local activity manager given to
	 * tabHost.setup starts inside this group. The label, not the tag, is what becomes the
	 * indicator's view tag and so the header text.
	 */
	void addTab(String label, String tag, Drawable icon, Class<?> c) {
		TabHost.TabSpec spec = tabHost.newTabSpec(tag);
		spec.setIndicator(createTabIndicator(label, icon));
		Intent i = new Intent().setClass(this, c);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		spec.setContent(i);
		tabHost.addTab(spec);
	}

	
	/**
	 * Replaces any earlier popup with one whose three items carry ids 0 to 2 (Weather, FAQ,
	 * Contact Us), then attaches the item-pressed callback.
	 */
	final void initMenuItems() {

		MenuItem menuItemOne = new MenuItem(0, "Weather", WeatherActivity.class);
		MenuItem menuItemTwo = new MenuItem(1, "FAQ", FAQSActivity.class);
		MenuItem menuItemThree = new MenuItem(2, "Contact Us",
				ContactUsActivity.class);

		tabMenu = new OptionsPopup(this, currentTab);

		tabMenu.addItem(menuItemOne);
		tabMenu.addItem(menuItemTwo);
		tabMenu.addItem(menuItemThree);
		setupMenuListener();

	}

	private void setupMenuListener() {

		tabMenu.setMenuItemPressedCallback(new AboutUsTabsMenuListener(this));

	}
	

	private void setupHomeButton() {

		homeButton = (ImageView) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(this);

	}

	private void setupOptionsButton() {
		optionsMenuButton = (ImageView) findViewById(R.id.optionsMenu);
		optionsMenuButton.setOnClickListener(this);
	}

	
	
	void setupTabs() {
		// TabHost needs setup with the group's LocalActivityManager before any tab whose content
		// is an Intent can be added.
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this.getLocalActivityManager());
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1)
			tabHost.getTabWidget().setDividerDrawable(null);

		// Registered before the first addTab. TabHost selects tab 0 when the first tab is added
		// and reports it to this listener, so onTabChanged already runs during setupTabs.
		tabHost.setOnTabChangedListener(this);
		addTab("About Event", "tab1",
				createStateDrawable(R.drawable.home),
				AboutEventActivity.class);
		addTab("About Organiser","tab2",
				createStateDrawable(R.drawable.organisers),
				AboutOrganiserActivity.class);
		
		// Applies the initial colours; onTabChanged repeats this on every switch.
		styleTabs(tabHost);
		
	}

		@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// One handler serves the logo, options and home buttons, chosen by view id; other ids do
		// nothing.
		switch (v.getId()) {

		case R.id.imageViewTimingLogo:
			Intent logoClicked = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.eventsite.example/"));
			startActivity(logoClicked);
			break;
			
		case R.id.optionsMenu:

			// With no window, a new popup is made from the application context without the items
			// or callback that initMenuItems adds.
			if (tabMenu.popupWindow == null) {
				tabMenu = new OptionsPopup(getApplicationContext(), currentTab);
				tabMenu.popupWindow.setOutsideTouchable(true);
			}
			// The options button toggles: a tap while the popup shows dismisses it.
			if (tabMenu.popupWindow.isShowing())
				tabMenu.popupWindow.dismiss();
			else {
				tabMenu.show(v);
				tabMenu.popupWindow.setIgnoreCheekPress();
			}
			break;
		case R.id.homeBtn:

			Intent intent = new Intent(getApplicationContext(),
					HomePageActivity.class);
			// If HomePageActivity is already in the task, the activities above it are removed
			// instead of stacking on top.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		//Remove title bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The requestWindowFeature call above must come before this, because Android rejects
		// window features requested after content is set.
		setContentView(R.layout.tabslayout);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/RalewayRegular.ttf");
		headerTitle = (TextView) findViewById(R.id.textViewHeaderMenu);
		headerTitle.setTypeface(typeface);
		rootLayout = (RelativeLayout) findViewById(R.id.rltive);
		logoImage = (ImageView) findViewById(R.id.imageViewTimingLogo);
		logoImage.setOnClickListener(this);
		
		observeLayout();
		setupOptionsButton();
		setupHomeButton();
	
	}

	/**
	 * Dismisses the options popup, copies the tag stored by createTabIndicator on the newly
	 * current indicator into the header, and restyles the tabs.
	 */
	@Override
	public void onTabChanged(String tagChanged) {
			if(tabMenu.popupWindow.isShowing())
				tabMenu.popupWindow.dismiss();
			int currentTab = tabHost.getCurrentTab();
			String tag = tabHost.getTabWidget().getChildAt(currentTab)
				.getTag().toString();
			headerTitle.setText(tag);
			styleTabs(tabHost);
	}

}
