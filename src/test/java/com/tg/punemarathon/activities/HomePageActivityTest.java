/*
 * Checks the home screen's race countdown and its tiles. The countdown starts from the event
 * server's time, fetched by an AsyncTask that shows a progress dialog. When the fetch fails or no
 * network is active, it starts from the device clock and a toast says so. A saved preference can
 * turn the fetch off. A test that starts an EventServer leaves it to stopServer, which frees the
 * port that the app's server_url names before the next test.
 */
package com.tg.punemarathon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import com.tg.punemarathon.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.concurrent.CountDownLatch;

import stubs.EventServer;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

	/**
	 * Exact text of the toast shown when the countdown falls back to the device clock; it is
	 * compared whole, so any change to the app's wording breaks these tests.
	 */
	static final String DEVICE_CLOCK_TOAST = "Unable to connect to internet, verify device time is correct as the countdown to the race is calculated based on current device time";

	EventServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop();
	}

	static String fields(HomePageActivity home) {
		// Joins the four fields with spaces, e.g. "194 04 20 18", so the whole countdown can be
		// matched as one string.
		return home.daysText.getText() + " " + home.hoursText.getText() + " "
				+ home.minutesText.getText() + " " + home.secondsText.getText();
	}

	static HomePageActivity homeWithTimer() throws Exception {
		HomePageActivity home = Screens.home();
		// The timer shows only after the fetch answers or fails, so the looper is polled rather
		// than trusted after setup; by then the loading layout must be gone.
		Screens.idleUntil(() -> home.timerLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, home.loadingLayout.getVisibility());
		return home;
	}

	@Test
	public void countsDownFromTheServerTimeEachSecond() throws Exception {
		// 2^24 + 2 seconds before the start: 194 days, 4 h, 20 min, 18 s, past float precision.
		// The race starts at 06:01 India time.
		Instant start = Instant.parse("2014-10-12T00:31:00Z");
		// The server's clock is fixed, so every /time answer gives the same instant, and any later
		// change in the countdown must come from the app's own ticking.
		server = Screens.eventServer(Clock.fixed(start.minusSeconds(16777218), ZoneOffset.UTC));
		HomePageActivity home = homeWithTimer();
		// The first tick comes some milliseconds after the answer: in its second or the next.
		String first = fields(home);
		// 17 or 18: the first tick may land after the second the server named has already passed.
		assertTrue(first, first.matches("194 04 20 1[78]"));

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// substring(10) is the seconds field while days take three digits. One second of looper
		// time must take exactly one off it, even though the fixed server clock would answer the
		// same instant again.
		assertEquals("194 04 20 " + (Integer.parseInt(first.substring(10)) - 1), fields(home));
	}

	@Test
	public void withoutTheServerCountsFromTheDeviceClock() throws Exception {
		// The server is down: the race (2014) has passed by the device clock.
		homeWithTimer();
		assertEquals(DEVICE_CLOCK_TOAST, ShadowToast.getTextOfLatestToast());

		// Reset so that the next assertion passes only on a toast from the second start.
		ShadowToast.reset();
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment
				.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the app also falls back, and since the race is past, every field
		// shows zero.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		HomePageActivity home = homeWithTimer();
		assertEquals(DEVICE_CLOCK_TOAST, ShadowToast.getTextOfLatestToast());
		assertEquals("00 00 00 00", fields(home));
	}

	@Test
	public void withServerTimeOffThanksPuneAndFetchesNothing() {
		// The file and key must be the ones the activity reads; false skips the fetch, so neither
		// the task nor its dialog is created.
		RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCE", 0).edit()
				.putBoolean("getServerTime", false).commit();
		HomePageActivity home = Screens.home();
		assertEquals("Thank You Pune", home.loadingText.getText().toString());
		assertEquals(View.GONE, home.timerLayout.getVisibility());
		assertNull(home.serverTimeTask);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void pauseDismissesTheProgressDialogAndTheAnswerStillCounts() throws Exception {
		server = Screens.eventServer(Clock.systemUTC());
		// Tasks run one after another: this one holds the fetch back until the pause is done.
		CountDownLatch hold = new CountDownLatch(1);
		// This blocker is queued first on the serial executor, so the activity's fetch waits
		// behind it until the latch is released; if it never were, every later serial task would
		// hang too.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> {
			try {
				hold.await();
			} catch (InterruptedException e) {
			}
		});
		ActivityController<HomePageActivity> controller = Robolectric
				.buildActivity(HomePageActivity.class, Screens.launcher()).setup();
		HomePageActivity home = controller.get();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// Pausing while the fetch is held must dismiss the dialog and drop the task's reference to
		// it, and the answer that follows must still show the timer.
		controller.pause();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(home.serverTimeTask.progressDialog);
		hold.countDown();
		Screens.idleUntil(() -> home.timerLayout.getVisibility() == View.VISIBLE);
	}

	@Test
	public void eachTileAndItsIconOpensItsScreen() throws Exception {
		HomePageActivity home = Screens.home();
		int[] views = { R.id.linearLayoutAboutUs, R.id.imageViewHome, R.id.linearLayoutRaceInfo,
				R.id.imageViewRaceInfo, R.id.linearLayoutMaps, R.id.imageViewRouteMap,
				R.id.linearLayoutResults, R.id.imageViewResults };
		Class<?>[] screens = { AboutUsTabsActivity.class, RaceInfoTabsActivity.class,
				MarathonsMapsTabActivity.class, ResultsActivity.class };
		for (int i = 0; i < views.length; i++) {
			assertTrue(home.findViewById(views[i]).performClick());
			// Each screen has two views, a tile and its icon, so i/2 maps views 0 and 1 to
			// AboutUsTabsActivity, 2 and 3 to RaceInfoTabsActivity, and so on.
			// getNextStartedActivity takes the intent off the queue, so each check sees only its
			// own click.
			assertEquals(screens[i / 2].getName(), shadowOf(home).getNextStartedActivity()
					.getComponent().getClassName());
		}

		// Starts the maps screen from the intent that the tile asked for; page then opens the
		// loaded asset, so a missing route map fails the test.
		MarathonsMapsTabActivity maps = Screens.tap(home,
				home.findViewById(R.id.linearLayoutMaps), MarathonsMapsTabActivity.class);
		assertEquals("file:///android_asset/routemap.html", Screens.page(maps));
	}
}
