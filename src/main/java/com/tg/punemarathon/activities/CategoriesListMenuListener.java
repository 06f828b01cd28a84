/*
 * Behaves exactly as MenuListener, with a constructor that accepts only CategoriesListActivity.
 */
package com.tg.punemarathon.activities;

/**
 * Starts the options menu's targets from CategoriesListActivity.
 */
public class CategoriesListMenuListener extends MenuListener {

	public CategoriesListMenuListener(CategoriesListActivity activity) {
		super(activity);
	}
}
