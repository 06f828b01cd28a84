/*
 * Holds back FAQSActivity's menu setup until its root layout has been laid out, and then runs it
 * once.
 */
package com.tg.punemarathon.activities;

import android.view.ViewTreeObserver;

/**
 * On the first layout of FAQSActivity, builds its options menu, then stops listening.
 */
public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	FAQSActivity activity;

	public LayoutListener(FAQSActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistered before setupMenu, so later layout passes never rebuild the menu.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.setupMenu();
	}
}
