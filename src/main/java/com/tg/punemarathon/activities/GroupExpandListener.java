/*
 * Reacts to a question expanding by closing the FAQ screen's options popup if it is still up.
 */
package com.tg.punemarathon.activities;

import android.widget.ExpandableListView;

/**
 * Closes FAQSActivity's options popup when a question expands; the list's own expanding and
 * collapsing stays as it is.
 */
public class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

	FAQSActivity activity;

	public GroupExpandListener(FAQSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// After a tap, GroupClickListener has usually closed it already; isShowing keeps this from
		// dismissing twice.
		if (activity.optionsPopup.popupWindow.isShowing())
			activity.optionsPopup.popupWindow.dismiss();
	}
}
