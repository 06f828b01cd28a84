/*
 * Shared helpers that start activities the way the app would and let tests wait on background
 * work. home and start build an activity through setup and then drain the main looper. tap and
 * opened follow a click to the intent it asked for and start that screen. idleUntil polls the
 * looper for results from pool threads, while eventServer and page tie the tests to the app's
 * server_url and assets.
 */
package com.tg.punemarathon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;

import com.tg.punemarathon.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Clock;
import java.util.function.BooleanSupplier;

import stubs.EventServer;

/**
 * Drives the app inside Robolectric as a user does: the launcher start, taps, and the waits that
 * an answer from the event server needs.
 */
public final class Screens {

	public static Intent launcher() {
		// The package name must match the app's, or this returns null and every start from it
		// fails.
		return RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.tg.punemarathon");
	}

	public static HomePageActivity home() {
		return start(HomePageActivity.class, launcher());
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// setup runs create through resume; idling then runs whatever those calls posted to the
		// main looper.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps the view, checks which screen it asked for, and starts that screen. */
	public static <T extends Activity> T tap(Activity from, View view, Class<T> screen) {
		assertTrue(view.performClick());
		return opened(from, screen);
	}

	/**
	 * Checks which screen the activity asked for last, and starts that screen with the intent
	 * passed through a parcel, as between processes.
	 */
	public static <T extends Activity> T opened(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// Writing the intent to a parcel and reading it back means extras that cannot be written
		// or read back fail here as they would between processes.
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		Intent received = Intent.CREATOR.createFromParcel(parcel);
		// Extras that are read back need the screen's class loader to rebuild the app's own
		// classes.
		received.setExtrasClassLoader(screen.getClassLoader());
		return start(screen, received);
	}

	/** Runs the main looper until the condition holds: an AsyncTask answers from a pool thread. */
	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// The deadline is wall-clock time, not looper time, because the pool thread runs in real
		// time; the wait gives up after ten seconds.
		long deadline = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// The sleep lets the pool thread make progress; each pass idles the looper again to
			// deliver what it posted.
			Thread.sleep(10);
		}
	}

	/** The stand-in event server, on the port that the server_url setting names. */
	public static EventServer eventServer(Clock clock) throws Exception {
		int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url))
				.getPort();
		// The results path is relative, so tests must run from the project's root.
		return new EventServer(port, Paths.get("stubs/results.csv"), clock);
	}

	/** The page that the screen's web view loaded; a page from the assets must be there. */
	public static String page(Activity activity) throws Exception {
		String url = shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
		String assets = "file:///android_asset/";
		if (url.startsWith(assets))
			activity.getAssets().open(url.substring(assets.length())).close();
		return url;
	}
}
