/*
 * Wraps one category name and writes it to a Parcel as a single string, so lists of them fit in
 * intent extras.
 */
package com.tg.punemarathon.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A category of a marathon that has results, handed from ResultsActivity to
 * CategoriesListActivity.
 */
public class SelectedMarathonCategoriesModel implements Parcelable {

	String category;

	public SelectedMarathonCategoriesModel(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must match createFromParcel: one string written, one string read, in the same order.
		dest.writeString(category);
	}

	/**
	 * Android finds this public static field named CREATOR and uses it to rebuild instances from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<SelectedMarathonCategoriesModel> CREATOR = new Parcelable.Creator<SelectedMarathonCategoriesModel>() {
		@Override
		public SelectedMarathonCategoriesModel createFromParcel(Parcel source) {
			return new SelectedMarathonCategoriesModel(source.readString());
		}

		@Override
		public SelectedMarathonCategoriesModel[] newArray(int size) {
			return new SelectedMarathonCategoriesModel[size];
		}
	};
}
