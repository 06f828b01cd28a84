/*
 * Bridges OptionsPopup's pressed callback to the Android activity start for whichever activity
 * built the menu.
 */
package com.tg.punemarathon.activities;

import android.app.Activity;
import android.content.Intent;

import com.tg.punemarathon.launch.LaunchListener;

/**
 * Starts an options menu item's target from the activity that shows the menu, with the item id
 * as the request code.
 */
public class MenuListener implements LaunchListener {

	Activity activity;

	public MenuListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void launch(Class<?> target, int reqCode) {
		// The item id travels as the request code, which the calling activity sees again if the
		// started screen returns a result.
		activity.startActivityForResult(new Intent(activity, target), reqCode);
	}
}
