/*
 * Wraps Toast so a long message takes one call, as ResultsActivity does with ServerTimeTask's
 * error text.
 */
package com.tg.punemarathon.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message to the user as a long toast.
 */
public class Toaster {

	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
