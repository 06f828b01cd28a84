/*
 * On a tap on a question row, closes the FAQ screen's options popup if it is up, without consuming
 * the tap.
 */
package com.tg.punemarathon.activities;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Closes FAQSActivity's options popup when a question is tapped; the list's own expanding and
 * collapsing stays as it is.
 */
public class GroupClickListener implements ExpandableListView.OnGroupClickListener {

	FAQSActivity activity;

	public GroupClickListener(FAQSActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		if (activity.optionsPopup.popupWindow.isShowing())
			activity.optionsPopup.popupWindow.dismiss();
		// With false, ExpandableListView goes on to expand or collapse the tapped group, which in
		// turn fires the expand and collapse listeners.
		return false;
	}
}
