/*
 * Not a check but a launcher: its one test starts the app against an EventServer on the system
 * clock, then prints every visible text of the home screen by walking the view tree with print.
 */
package com.tg.punemarathon.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Clock;

import stubs.EventServer;

/**
 * Starts the app: the stand-in event server, then the launcher activity inside Robolectric; once
 * the server's time has come, prints the texts that the home screen shows. Run it with
 * mvn -q test -Dtest=StartApp (its name matches no test pattern, so the test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		EventServer server = Screens.eventServer(Clock.systemUTC());
		try {
			HomePageActivity home = Screens.home();
			Screens.idleUntil(() -> home.timerLayout.getVisibility() == View.VISIBLE);
			print(home.getWindow().getDecorView());
		} finally {
			// The server is stopped even if the wait times out, which frees the port.
			server.stop();
		}
	}

	static void print(View view) {
		// A hidden group hides all its children, so the walk stops there and never prints them.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
