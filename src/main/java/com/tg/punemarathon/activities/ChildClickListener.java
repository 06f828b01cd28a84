/*
 * When an answer row is tapped, closes the FAQ screen's options popup if it is up, and then lets
 * ExpandableListView handle the tap as usual.
 */
package com.tg.punemarathon.activities;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Closes FAQSActivity's options popup when an answer is tapped; the list's own expanding and
 * collapsing stays as it is.
 */
public class ChildClickListener implements ExpandableListView.OnChildClickListener {

	FAQSActivity activity;

	public ChildClickListener(FAQSActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		// optionsPopup is read without a null check, so it must be built before the list can be
		// tapped.
		if (activity.optionsPopup.popupWindow.isShowing())
			activity.optionsPopup.popupWindow.dismiss();
		// False tells ExpandableListView that the click was not consumed.
		return false;
	}
}
