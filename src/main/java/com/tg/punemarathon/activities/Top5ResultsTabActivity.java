/*
 * Reuses ResultsActivity's fetch and list, changing only the server path, the header and the row
 * text, and giving rows nothing to open.
 */
package com.tg.punemarathon.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONObject;

/**
 * The five fastest finishers of one category of a marathon, from the event server.
 */
public class Top5ResultsTabActivity extends ResultsActivity {

	@Override
	String setupHeader() {
		Intent intent = getIntent();
		String marathonName = intent.getStringExtra("MARATHONSNAME");
		String category = intent.getStringExtra("CATEGORY");
		// Trims the name at ~ in the same way as ResultsActivity.rowText; the subtitle is made
		// visible here to show the category.
		headerTitle.setText(marathonName.substring(marathonName.indexOf("~") + 1) + "-"
				+ intent.getStringExtra("MARATHONSYEAR"));
		headerSubtitle.setVisibility(View.VISIBLE);
		headerSubtitle.setText(category);
		// Both values are percent-encoded, so spaces or an & in a name cannot break the query;
		// category 10 KM is sent as 10%20KM.
		return "top5?table=" + Uri.encode(intent.getStringExtra("MARATHONSEVENTTABLENAME"))
				+ "&category=" + Uri.encode(category);
	}

	@Override
	String rowText(JSONObject finisher, int pos) {
		// Numbered from 1: position 2 with name A and time T gives the row 3. A  T.
		return (pos + 1) + ". " + finisher.optString("name") + "  " + finisher.optString("time");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// A finisher's row opens nothing.
	}
}
