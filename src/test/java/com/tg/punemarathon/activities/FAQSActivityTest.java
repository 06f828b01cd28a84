/*
 * Checks the FAQ screen in Robolectric: the list holds 28 questions, and a tap on a question opens
 * and then closes its answers. A tap also dismisses an open options popup. Each test starts the
 * screen fresh through Screens.start and taps through tapQuestion, which clicks the row itself.
 */
package com.tg.punemarathon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.tg.punemarathon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FAQSActivityTest {

	static FAQSActivity faqs() {
		return Screens.start(FAQSActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), FAQSActivity.class));
	}

	static void tapQuestion(ExpandableListView list, int group) {
		// A group is found by its flat position among the rows shown, so the rows of an expanded
		// group above it would push it down.
		int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
		// getChildAt counts only rows on screen, so the first visible position is subtracted; the
		// id passed is the group index.
		list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, group);
	}

	@Test
	public void listsTheQuestionsAndExpandsEachToItsAnswer() {
		FAQSActivity screen = faqs();
		ExpandableListAdapter adapter = screen.expandableList.getExpandableListAdapter();
		assertEquals(28, adapter.getGroupCount());
		assertEquals("Who are the organizers of the Beyond Myself Run?", adapter.getGroup(0));
		assertEquals("Do we have pacers for the marathon? ", adapter.getGroup(27));

		tapQuestion(screen.expandableList, 3);
		assertTrue(screen.expandableList.isGroupExpanded(3));
		// Expanding group 3 adds its three answer rows to the 28 question rows.
		assertEquals(28 + 3, screen.expandableList.getCount());
		assertTrue(((String) adapter.getChild(3, 2)).startsWith("Half Marathon \u2014 INR 600/-"));
		tapQuestion(screen.expandableList, 3);
		assertFalse(screen.expandableList.isGroupExpanded(3));
	}

	@Test
	public void tappingAQuestionClosesTheOptionsMenu() {
		FAQSActivity screen = faqs();
		screen.findViewById(R.id.optionsMenu).performClick();
		assertTrue(screen.optionsPopup.popupWindow.isShowing());
		tapQuestion(screen.expandableList, 0);
		assertFalse(screen.optionsPopup.popupWindow.isShowing());
		assertTrue(screen.expandableList.isGroupExpanded(0));
	}
}
