/*
 * Fetches a JSON list through ServerTimeTask, using the path that setupHeader returns, and shows
 * one row per entry built by rowText. processFinish parses the answer; text that is no JSON array
 * is shown as a toast instead. A tap on a marathon packs its name, year, table and category names
 * into extras for CategoriesListActivity. Subclasses change the path, header, row text and tap
 * handling by overriding those methods, while onCreate keeps the order: find the views, build the
 * popup, then fetch.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tg.punemarathon.R;
import com.tg.punemarathon.baseclass.MenuItem;
import com.tg.punemarathon.baseclass.OptionsPopup;
import com.tg.punemarathon.listeners.ServerTimeListener;
import com.tg.punemarathon.model.SelectedMarathonCategoriesModel;
import com.tg.punemarathon.tasks.ServerTimeTask;
import com.tg.punemarathon.utils.Toaster;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the marathons that the event server has results for; tapping one opens its categories.
 * Top5ResultsTabActivity shows a category's five fastest finishers the same way.
 */
@SuppressLint("NewApi")
public class ResultsActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ServerTimeListener {

	TextView headerTitle;
	TextView headerSubtitle;
	OptionsPopup popupMenu;
	int popupIndex = 0;
	ImageView optionsMenuButton;
	ImageView homeButton;
	RelativeLayout rootLayout;
	ImageView logoImage;
	ListView resultsList;
	/**
	 * Set in processFinish; rows exist only after it is set, so onItemClick can index it by row
	 * position.
	 */
	JSONArray results;

	/**
	 * Sets the header and returns the server path of the list that this screen shows.
	 */
	String setupHeader() {
		// Override point, called after the header views are found; ServerTimeTask appends the
		// returned path to server_url.
		headerTitle.setText("Results");
		return "marathons";
	}

	/**
	 * Drops everything up to the first ~ and appends the year, so name City~Run with year y gives
	 * Run-y; a name without ~ is kept whole, because indexOf gives -1 and the cut starts at 0.
	 */
	String rowText(JSONObject marathon, int pos) {
		String name = marathon.optString("name");
		return name.substring(name.indexOf("~") + 1) + "-" + marathon.optString("year");
	}

	/**
	 * Final, so every results screen gets the same three items; their ids 0, 1 and 2 become the
	 * request codes that MenuListener passes to startActivityForResult.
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
		popupMenu.setMenuItemPressedCallback(new MenuListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.imageViewTimingLogo:
			Intent logoClicked = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.eventsite.example/"));
			startActivity(logoClicked);
			break;
		case R.id.optionsMenu:
			// The options button toggles: a second press closes the popup instead of showing it
			// again.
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
			// CLEAR_TOP brings back a home screen that is already in the task and closes the
			// screens above it, instead of stacking a new one.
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

		// requestWindowFeature above must come before setContentView, or Android throws.
		setContentView(R.layout.resultspage);
		resultsList = (ListView) findViewById(R.id.listViewResultsPage);
		resultsList.setOnItemClickListener(this);

		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/RalewayRegular.ttf");
		headerTitle = (TextView) findViewById(R.id.textViewHeaderMenu);
		headerTitle.setTypeface(typeface);
		headerSubtitle = (TextView) findViewById(R.id.textViewHeaderMenutwo);
		headerSubtitle.setTypeface(typeface);
		rootLayout = (RelativeLayout) findViewById(R.id.rltive);
		logoImage = (ImageView) findViewById(R.id.imageViewTimingLogo);
		logoImage.setOnClickListener(this);
		optionsMenuButton = (ImageView) findViewById(R.id.optionsMenu);
		optionsMenuButton.setOnClickListener(this);
		homeButton = (ImageView) findViewById(R.id.homeBtn);
		homeButton.setOnClickListener(this);
		// Built before the fetch starts, because onClick and onItemClick both use popupMenu.
		setupPopupMenu();

		// setupHeader runs only here, after headerTitle and headerSubtitle are found, because
		// overrides write to them.
		ServerTimeTask resultsTask = new ServerTimeTask(this, setupHeader());
		// Set before execute, because onPostExecute calls the listener without a check.
		resultsTask.listener = this;
		resultsTask.execute();
	}

	@Override
	public void processFinish(String result) {
		// An answer that is no JSON list is the task's text of what went wrong.
		try {
			results = new JSONArray(result);
		} catch (JSONException e) {
			Toaster.show(this, result);
			return;
		}
		// Row i shows entry i, so list positions and indexes into results line up.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < results.length(); i++)
			rows.add(rowText(results.optJSONObject(i), i));
		resultsList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

		// A row tap also closes an open options popup.
		if (popupMenu.popupWindow.isShowing())
			popupMenu.popupWindow.dismiss();

		JSONObject marathon = results.optJSONObject(pos);
		// Each category name becomes a Parcelable model, so the whole list can travel in the
		// intent.
		JSONArray names = marathon.optJSONArray("categories");
		ArrayList<SelectedMarathonCategoriesModel> categories = new ArrayList<SelectedMarathonCategoriesModel>();
		for (int i = 0; i < names.length(); i++)
			categories.add(new SelectedMarathonCategoriesModel(names.optString(i)));

		Intent i = new Intent(getApplicationContext(), CategoriesListActivity.class);
		// Top5ResultsTabActivity reads MARATHONSNAME, MARATHONSYEAR and MARATHONSEVENTTABLENAME
		// under these same names.
		i.putExtra("MARATHONSNAME", marathon.optString("name"));
		i.putExtra("MARATHONSYEAR", marathon.optString("year"));
		i.putExtra("MARATHONSEVENTTABLENAME", marathon.optString("table"));
		i.putParcelableArrayListExtra("Categories", categories);
		startActivity(i);
	}
}
