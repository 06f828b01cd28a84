/*
 * Walks the results flow from the marathons the event server lists, to one marathon's categories,
 * to one category's five fastest runners. Each screen is started from the intent the one before
 * asked for. The expected names and times are those in stubs/results.csv, which the server reads.
 * With no server running, the results screen shows an error toast instead.
 */
package com.tg.punemarathon.activities;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.tg.punemarathon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.util.ArrayList;
import java.util.List;

import stubs.EventServer;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list)).getText().toString());
		return rows;
	}

	static void tapRow(ListView list, int pos) {
		// The row view passed is built off-screen rather than taken from the list, and both the
		// position and the id are pos.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
	}

	static ResultsActivity results() throws Exception {
		HomePageActivity home = Screens.home();
		ResultsActivity results = Screens.tap(home,
				home.findViewById(R.id.linearLayoutResults), ResultsActivity.class);
		assertEquals("Results", results.headerTitle.getText().toString());
		return results;
	}

	@Test
	public void fromTheMarathonsToACategorysTopFive() throws Exception {
		EventServer server = Screens.eventServer(Clock.systemUTC());
		try {
			ResultsActivity results = results();
			// The adapter is set only once the server's answer reaches the main looper, so the
			// test polls for it.
			Screens.idleUntil(() -> results.resultsList.getAdapter() != null);
			assertEquals(List.of("Beyond Myself Run-2014", "Last Sunday Run-2014"),
					rows(results.resultsList));

			tapRow(results.resultsList, 0);
			CategoriesListActivity categories = Screens.opened(results,
					CategoriesListActivity.class);
			assertEquals("Beyond Myself Run-2014", categories.headerTitle.getText().toString());
			assertEquals(List.of("21KHM", "10KM", "5KM"), rows(categories.resultsList));

			tapRow(categories.resultsList, 0);
			Top5ResultsTabActivity top5 = Screens.opened(categories,
					Top5ResultsTabActivity.class);
			assertEquals("Beyond Myself Run-2014", top5.headerTitle.getText().toString());
			assertEquals("21KHM", top5.headerSubtitle.getText().toString());
			Screens.idleUntil(() -> top5.resultsList.getAdapter() != null);
			assertEquals(List.of("1. Sneha Patil  01:25:30", "2. Meera Joshi  01:28:45",
					"3. Anita Shah  01:30:00", "4. Arjun Kulkarni  01:32:10",
					"5. Kiran Pawar  01:36:48"), rows(top5.resultsList));
		} finally {
			// The server is stopped in finally, so a failed assertion does not leave the port
			// bound for the next test.
			server.stop();
		}
	}

	@Test
	public void withTheServerDownSaysSo() throws Exception {
		ResultsActivity results = results();
		// No server is listening on the port, so the fetch fails; the test waits for the toast
		// rather than for a list.
		Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Problem fetching data from server,please try again",
				ShadowToast.getTextOfLatestToast());
	}
}
