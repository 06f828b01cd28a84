/*
 * Behaves exactly as MenuListener, with a constructor that accepts only ContactUsActivity.
 */
package com.tg.punemarathon.activities;

/**
 * Starts the options menu's targets from ContactUsActivity.
 */
public class ContactUsMenuListener extends MenuListener {

	public ContactUsMenuListener(ContactUsActivity activity) {
		super(activity);
	}
}
