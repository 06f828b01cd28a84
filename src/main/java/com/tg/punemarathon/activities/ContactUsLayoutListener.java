/*
 * Holds back ContactUsActivity's popup setup until its root layout has been laid out, and then
 * runs it once.
 */
package com.tg.punemarathon.activities;

import android.view.ViewTreeObserver;

/**
 * On the first layout of ContactUsActivity, builds its options menu, then stops listening.
 */
public class ContactUsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	ContactUsActivity activity;

	public ContactUsLayoutListener(ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGlobalLayout() {
		// Unregistered first, so later layout passes never rebuild the popup.
		activity.rootLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		activity.setupPopupMenu();
	}
}
