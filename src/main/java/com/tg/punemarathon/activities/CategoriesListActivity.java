/*
 * Lists the result categories of one marathon and opens Top5ResultsTabActivity for the tapped
 * category. onCreate reads the marathon name, year, event table name and a parcelable list of
 * SelectedMarathonCategoriesModel from the launching Intent. It builds the header from the name
 * and year, then hands the list to CategoriesAdapter. setupPopupMenu is not called from onCreate,
 * but onItemClick and the options branch of onClick both read popupMenu, so it must be built
 * before either runs.
 */
package com.tg.punemarathon.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tg.punemarathon.R;
import com.tg.punemarathon.activities.adapters.CategoriesAdapter;
import com.tg.punemarathon.baseclass.MenuItem;
import com.tg.punemarathon.baseclass.OptionsPopup;
import com.tg.punemarathon.model.SelectedMarathonCategoriesModel;

import java.util.ArrayList;
import java.util.List;

public class CategoriesListActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	TextView headerTitle;
	TextView headerSubtitle;
	OptionsPopup popupMenu;
	int popupIndex = 0;
	ImageView optionsMenuButton;
	ImageView homeButton;
	RelativeLayout rootLayout;
	ImageView logoImage;
	ListView resultsList;
	String marathonName;
	String marathonTitle;
	/**
	 * Fixed to "ResultsActivity" in onCreate and passed on to CategoriesAdapter.
	 */
	String sourceActivity;
	/**
	 * Raw list of SelectedMarathonCategoriesModel items; onItemClick casts each item when it reads
	 * it.
	 */
	List categories;
	String marathonYear;
	String eventTableName;
	ListAdapter adapter;

	private void observeLayout() {

		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new CategoriesListLayoutListener(this));

	}

	
	/**
	 * The adapter wraps the same list that onItemClick indexes, so a row position pos matches
	 * categories.get(pos).
	 */
	private void setupResultsList() {

		Log.d("response in activity", "------->"+categories);
		adapter = new CategoriesAdapter(
				getApplicationContext(), categories, sourceActivity);

		resultsList.setAdapter(adapter);

		resultsList.setOnItemClickListener(this);

	}

	/**
	 * Builds a new popup with items 0 to 2 (Weather, FAQ, Contact Us) and then attaches
	 * CategoriesListMenuListener as its callback.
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

		popupMenu.setMenuItemPressedCallback(new CategoriesListMenuListener(this));

	}

	private void setupHomeButton() {

		homeButton = (ImageView) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(this);

	}
	

	private void setupOptionsButton() {
		optionsMenuButton = (ImageView) findViewById(R.id.optionsMenu);
		optionsMenuButton.setOnClickListener(this);
	}


	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imageViewTimingLogo:
			Intent logoClicked = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.eventsite.example/"));
			startActivity(logoClicked);
			break;
		case R.id.optionsMenu:

			// A popup rebuilt here from the application context has no items or callback added.
			if (popupMenu.popupWindow == null) {
				popupMenu = new OptionsPopup(getApplicationContext(),
						popupIndex);
				popupMenu.popupWindow.setOutsideTouchable(true);
			}
			// A tap while the popup shows dismisses it; otherwise it is shown anchored to the
			// tapped button.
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

			// Removes the activities above an existing HomePageActivity instead of stacking
			// another copy on top.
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
		/*The next statement removes the default title bar from the activity*/
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.resultspage);  //sets content from resultspage.xml 
		resultsList = (ListView) findViewById(R.id.listViewResultsPage);  //Gets reference to list view element in the corresponding layout
		// Starts empty and stays empty only when the launching Intent has no extras.
		categories = new ArrayList();		                 //instantiate 
		Intent intent = getIntent();	                     //gets the intent that started this activity
		Bundle bundle = intent.getExtras();                  // Gets any extras set from Intent.putExtra
		// When extras exist, a missing "Categories" key makes getParcelableArrayList return null,
		// which replaces the empty list.
		if(bundle != null)
		{
			marathonName = intent.getStringExtra("MARATHONSNAME");
			marathonYear = intent.getStringExtra("MARATHONSYEAR");
			eventTableName = intent.getStringExtra("MARATHONSEVENTTABLENAME");
			categories = bundle.getParcelableArrayList("Categories");	//Deserialize. Necessary to retrieve "Categories" 
		}
    
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/RalewayRegular.ttf");
		headerTitle = (TextView) findViewById(R.id.textViewHeaderMenu);
		headerSubtitle = (TextView) findViewById(R.id.textViewHeaderMenutwo);
		headerSubtitle.setVisibility(View.VISIBLE);
		headerSubtitle.setTypeface(typeface);
		
		headerTitle.setTypeface(typeface);

		// Keeps the text after the first '~', so "abc~Road Run" gives "Road Run". With no '~',
		// indexOf gives -1 and the whole name is kept. marathonName is null unless the
		// MARATHONSNAME extra was sent.
		marathonTitle = marathonName.substring(marathonName.indexOf("~")+1,
				marathonName.length());
		// The header joins the title and year with a hyphen; a missing year extra prints as
		// "null".
		headerTitle.setText(marathonTitle + "-" + marathonYear);
		headerSubtitle.setText("Categories");
		rootLayout = (RelativeLayout) findViewById(R.id.rltive);
		sourceActivity = "ResultsActivity";
		logoImage = (ImageView) findViewById(R.id.imageViewTimingLogo);
		logoImage.setOnClickListener(this);

		observeLayout();
		setupOptionsButton();
		setupHomeButton();
		// Must run after categories and sourceActivity are set, because the adapter is built from
		// both.
		setupResultsList();
		
	}

	/**
	 * Adds nothing beyond the superclass behaviour.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/*
	 * To display the intent of next page depending on the category selected
	 */

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		// Closes the options popup before leaving this screen.
		if (popupMenu.popupWindow.isShowing())
			popupMenu.popupWindow.dismiss();
		view.setSelected(true);

		Intent i = new Intent(getApplicationContext(),Top5ResultsTabActivity.class);

		// The category of the tapped model is forwarded along with the name, table and year this
		// screen received, so the next screen gets the same marathon context.
		i.putExtra("CATEGORY", ((SelectedMarathonCategoriesModel) categories.get(pos)).getCategory());
		i.putExtra("MARATHONSNAME", marathonName);
		i.putExtra("MARATHONSEVENTTABLENAME", eventTableName);
		i.putExtra("MARATHONSYEAR", marathonYear);
		startActivity(i);

	}

}
