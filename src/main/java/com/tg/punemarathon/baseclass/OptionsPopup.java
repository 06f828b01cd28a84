/*
 * Builds a vertical LinearLayout of text rows inside a PopupWindow sized to its content. Each row
 * carries its MenuItem as the view tag, and this object listens for clicks on every row, so
 * onClick gets the item back from the pressed view. Items appear in the order addItem is called.
 */
package com.tg.punemarathon.baseclass;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tg.punemarathon.launch.LaunchListener;

/**
 * The header's options menu: a popup with one row per item, dropped down under its anchor. A
 * press dismisses the popup and hands the item's target and id to the pressed callback.
 */
public class OptionsPopup implements View.OnClickListener {

	public PopupWindow popupWindow;
	LinearLayout itemsLayout;
	LaunchListener pressedCallback;

	public OptionsPopup(Context context, int position) {
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		itemsLayout.setBackgroundColor(Color.parseColor("#263238"));
		popupWindow = new PopupWindow(itemsLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void addItem(MenuItem item) {
		TextView row = new TextView(itemsLayout.getContext());
		row.setText(item.title);
		row.setTextColor(Color.WHITE);
		// Text size is in scaled pixels; the padding below is in raw pixels.
		row.setTextSize(18);
		row.setPadding(24, 16, 24, 16);
		row.setTag(item);
		row.setOnClickListener(this);
		itemsLayout.addView(row);
	}

	@Override
	public void onClick(View v) {
		MenuItem item = (MenuItem) v.getTag();
		// Dismissed before launching, so the popup is closed when the user comes back;
		// pressedCallback must be set before any press, since it is called without a check.
		popupWindow.dismiss();
		pressedCallback.launch(item.target, item.id);
	}

	public void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	public void setMenuItemPressedCallback(LaunchListener callback) {
		pressedCallback = callback;
	}
}
