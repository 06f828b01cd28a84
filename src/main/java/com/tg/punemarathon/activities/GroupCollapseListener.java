/*
 * Reacts to a question collapsing by closing the FAQ screen's options popup if it is still up.
 */
package com.tg.punemarathon.activities;

import android.widget.ExpandableListView;

/**
 * Closes FAQSActivity's options popup when a question collapses; the list's own expanding and
 * collapsing stays as it is.
 */
public class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

	FAQSActivity activity;

	public GroupCollapseListener(FAQSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		// A tap has usually just closed the popup through GroupClickListener, so the isShowing
		// check skips a second dismissal.
		if (activity.optionsPopup.popupWindow.isShowing())
			activity.optionsPopup.popupWindow.dismiss();
	}
}
