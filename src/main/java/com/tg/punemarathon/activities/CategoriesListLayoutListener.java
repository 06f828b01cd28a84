/*
 * Holds back CategoriesListActivity's popup setup until its root layout has been laid out, and
 * then runs it once.
 */
package com.tg.punemarathon.activities;

import android.view.ViewTreeObserver;

/**
 * On the first layout of CategoriesListActivity, builds its options menu, then stops listening.
 */
public class CategoriesListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	CategoriesListActivity activity;

	public CategoriesListLayoutListener(CategoriesListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistered first, so later layout passes never rebuild the popup.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.setupPopupMenu();
	}
}
