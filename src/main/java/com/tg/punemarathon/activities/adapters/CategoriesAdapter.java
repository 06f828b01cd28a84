/*
 * Shows each SelectedMarathonCategoriesModel as one text row in the platform's single-line list
 * layout.
 */
package com.tg.punemarathon.activities.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.tg.punemarathon.model.SelectedMarathonCategoriesModel;

import java.util.List;

/**
 * One row per category of a marathon's results.
 */
public class CategoriesAdapter extends ArrayAdapter<SelectedMarathonCategoriesModel> {

	public CategoriesAdapter(Context context, List<SelectedMarathonCategoriesModel> categories,
			String sourceActivity) {
		super(context, android.R.layout.simple_list_item_1, categories);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because simple_list_item_1 has a TextView root; super handles view reuse
		// and fills in toString(), which is then replaced with the category name.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getCategory());
		return row;
	}
}
