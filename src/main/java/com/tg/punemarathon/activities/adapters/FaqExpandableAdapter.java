/*
 * Feeds ExpandableListView from two structures: the ordered question list fixes group positions,
 * and the map finds a question's paragraphs by its text. Every count, child and view method goes
 * from position to question string to map entry, so the two must be kept in step. Rows are plain
 * platform text layouts filled by the shared row helper.
 */
package com.tg.punemarathon.activities.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * The FAQ list: each question is a group, and its answer's paragraphs are the group's children.
 */
public class FaqExpandableAdapter extends BaseExpandableListAdapter {

	Context context;
	List<String> questions;
	/**
	 * Keyed by question text: every question needs an entry, or getChildrenCount and getChild fail
	 * on null; two equal questions share one answer list.
	 */
	HashMap<String, List<String>> answers;

	public FaqExpandableAdapter(Context context, List<String> questions,
			HashMap<String, List<String>> answers) {
		this.context = context;
		this.questions = questions;
		this.answers = answers;
	}

	@Override
	public int getGroupCount() {
		return questions.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return answers.get(questions.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return questions.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return answers.get(questions.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are bare positions, so child 0 of every group has id 0; hasStableIds returns false
		// to match.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		return row(android.R.layout.simple_expandable_list_item_1, getGroup(groupPosition),
				convertView, parent);
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		return row(android.R.layout.simple_list_item_1, getChild(groupPosition, childPosition),
				convertView, parent);
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Keeps answer rows enabled, so taps on them reach ChildClickListener.
		return true;
	}

	private View row(int layout, Object text, View convertView, ViewGroup parent) {
		// Reuses convertView when one is given; both layouts have a TextView root, so the cast
		// holds either way.
		TextView row = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(layout, parent, false));
		row.setText(text.toString());
		return row;
	}
}
