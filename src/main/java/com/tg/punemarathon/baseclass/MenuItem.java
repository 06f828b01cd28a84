/*
 * Plain holder whose package-private fields OptionsPopup reads when it builds a row and when a row
 * is pressed.
 */
package com.tg.punemarathon.baseclass;

/**
 * One entry of the options popup: its id (also the request code), its title and the activity
 * that it opens.
 */
public class MenuItem {

	int id;
	String title;
	Class<?> target;

	public MenuItem(int id, String title, Class<?> target) {
		this.id = id;
		this.title = title;
		this.target = target;
	}
}
