/*
 * Home screen with four navigation tiles, each clickable through both its layout and its icon,
 * plus a countdown to the race start. onCreate reads a stored flag, and when it is set a
 * ServerTimeTask runs and reports back through processFinish. processFinish stores the reply and
 * calls startCountdown, which computes the remaining milliseconds and starts a RaceCountdownTimer
 * that ticks once a second. When the flag is off, the timer area is hidden and a thank-you message
 * appears instead. onPause and onDestroy tidy up the task's progress dialog, the task itself and
 * the timer.
 */
package com.tg.punemarathon.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tg.punemarathon.R;
import com.tg.punemarathon.listeners.ServerTimeListener;
import com.tg.punemarathon.tasks.ServerTimeTask;
import com.tg.punemarathon.utils.Toaster;

import java.util.Date;
import java.util.TimeZone;

@SuppressLint({ "NewApi", "DefaultLocale" })
public class HomePageActivity extends Activity implements View.OnClickListener, ServerTimeListener {

	LinearLayout aboutUsLayout, raceInfoLayout, resultsLayout, mapsLayout,loadingLayout,timerLayout;
	TextView daysText, hoursText, minutesText, secondsText, loadingText,
			aboutUsText, raceInfoText, mapsText, resultsText;
	// Countdown parts written by updateCountdown.
	long days, hours, minutes, seconds;
	ImageView timingLogo, homeIcon, raceInfoIcon, routeMapIcon, resultsIcon;
	ServerTimeTask serverTimeTask;
	RaceCountdownTimer countdownTimer;
	// Reply text handed to processFinish: either Unix time in seconds or one of two error
	// messages.
	String serverTime = null;
	// Millisecond instant the countdown measures from.
	long serverTimeMillis = 0;
	// Read once from preferences in onCreate; it also tells onPause and onDestroy whether
	// serverTimeTask exists.
	boolean serverTimeEnabled;

	// If serverTime is null, serverTimeMillis keeps its earlier value (0 at first), and the span
	// runs from 1 Jan 1970.
	private void startCountdown() {

		// Countdown target: race start, 12 Oct 2014, 06:01:00 India time
		Date dateStartDate = new Date(Date.UTC(114, 9, 12, 6, 1, 0)
				- TimeZone.getTimeZone("Asia/Kolkata").getRawOffset());

		if (serverTime != null) {

			timerLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
			
			// Both error messages are matched ignoring case, and both branches fall back to the
			// device clock in the same way.
			if (serverTime.equalsIgnoreCase("Problem fetching data from server,please try again")) {

				Toaster.show(this,"Unable to connect to internet, verify device time is correct as the countdown to the race is calculated based on current device time");
				serverTimeMillis = System.currentTimeMillis();

			} else if (serverTime.equalsIgnoreCase("Requires internet connection, please check your settings")) {

				Toaster.show(this,"Unable to connect to internet, verify device time is correct as the countdown to the race is calculated based on current device time");
				serverTimeMillis = System.currentTimeMillis();

			} else {
				System.out.println("here time is " + serverTime);
				// Any other reply is trimmed, read as whole seconds since the Unix epoch and
				// scaled to milliseconds, so "1400000000" becomes 1400000000000.
				serverTimeMillis = Long.parseLong(serverTime.trim()) * 1000L;
				System.out.println("server time is " + serverTimeMillis);

			}
		}

		// Milliseconds left until the race start; the timer takes this as its total length with a
		// 1000 ms tick, and a start time already past gives a negative value.
		long diff = dateStartDate.getTime() - serverTimeMillis;

		countdownTimer = new RaceCountdownTimer(this, diff, 1000L);
		countdownTimer.start();
	}

	// Splits a second count into the fields only.
	// Example: 90061 gives 1 day, 1 hour, 1 minute, 1 second.
	public void updateCountdown(long seconds) {

		this.days = seconds / (60 * 60 * 24);
		// Hours and minutes are what remains after the larger units are taken out; for example,
		// 200000 s gives 2 days, 55 - 48 = 7 hours, 3333 - 2880 - 420 = 33 minutes and 200000 % 60
		// = 20 seconds.
		this.hours = (seconds / (60 * 60)) - (days * 24);
		this.minutes = (seconds / 60) - (days * 24 * 60)
				- (hours * 60);
		this.seconds = seconds % 60;
	}

	@Override
	public void processFinish(String time) {

		// The reply is stored before startCountdown reads it.
		serverTime = time;
		startCountdown();
		System.out.println("server time is in processFinish " + serverTime);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.imageViewTimingLogo:
			intent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://www.timingindia.com/"));
			startActivity(intent);
			break;
		// Each destination can be reached from its tile layout and from its icon, so the ids are
		// paired in fall-through cases; other ids match no case and do nothing.
		case R.id.linearLayoutAboutUs:
		case R.id.imageViewHome:
			intent = new Intent(this, AboutUsTabsActivity.class);
			startActivity(intent);
			break;

		case R.id.linearLayoutRaceInfo:
		case R.id.imageViewRaceInfo:
			intent = new Intent(this, RaceInfoTabsActivity.class);
			startActivity(intent);
			break;

		case R.id.linearLayoutMaps:
		case R.id.imageViewRouteMap:
			intent = new Intent(this, MarathonsMapsTabActivity.class);
			startActivity(intent);
			break;

		case R.id.linearLayoutResults:
		case R.id.imageViewResults:
			intent = new Intent(this, ResultsActivity.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.homepage);

		aboutUsLayout = (LinearLayout) findViewById(R.id.linearLayoutAboutUs);
		raceInfoLayout = (LinearLayout) findViewById(R.id.linearLayoutRaceInfo);
		resultsLayout = (LinearLayout) findViewById(R.id.linearLayoutResults);
		mapsLayout = (LinearLayout) findViewById(R.id.linearLayoutMaps);
		loadingLayout = (LinearLayout) findViewById(R.id.linearLayoutloading);
		timerLayout = (LinearLayout) findViewById(R.id.linearLayoutTimer);
		
		Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/RalewayRegular.ttf");

		daysText = (TextView) findViewById(R.id.textViewCountdownTimerDays);
		hoursText = (TextView) findViewById(R.id.textViewCountdownTimerHours);
		minutesText = (TextView) findViewById(R.id.textViewCountdownTimerMinutes);
		secondsText = (TextView) findViewById(R.id.textViewCountdownTimerSeconds);

		loadingText = (TextView) findViewById(R.id.textViewLoading);
		aboutUsText = (TextView) findViewById(R.id.textViewAboutUs);
		raceInfoText = (TextView) findViewById(R.id.textViewRaceInfo);
		mapsText = (TextView) findViewById(R.id.textViewMaps);
		resultsText = (TextView) findViewById(R.id.textViewResults);

		aboutUsText.setTypeface(typeFace);
		raceInfoText.setTypeface(typeFace);
		mapsText.setTypeface(typeFace);
		resultsText.setTypeface(typeFace);
		loadingText.setTypeface(typeFace);

		// The fields show zeros until a countdown has been computed.
		daysText.setText("00");
		hoursText.setText("00");
		minutesText.setText("00");
		secondsText.setText("00");

		aboutUsLayout.setOnClickListener(this);
		raceInfoLayout.setOnClickListener(this);
		resultsLayout.setOnClickListener(this);
		mapsLayout.setOnClickListener(this);

		homeIcon = (ImageView) findViewById(R.id.imageViewHome);
		raceInfoIcon = (ImageView) findViewById(R.id.imageViewRaceInfo);
		routeMapIcon = (ImageView) findViewById(R.id.imageViewRouteMap);
		resultsIcon = (ImageView) findViewById(R.id.imageViewResults);

		homeIcon.setOnClickListener(this);
		raceInfoIcon.setOnClickListener(this);
		routeMapIcon.setOnClickListener(this);
		resultsIcon.setOnClickListener(this);

		timingLogo = (ImageView) findViewById(R.id.imageViewTimingLogo);
		timingLogo.setOnClickListener(this);
		
		// A missing key defaults to true, so fetching server time stays on until the flag is
		// stored as false.
		SharedPreferences settings = getSharedPreferences("PREFERENCE", MODE_PRIVATE);
		serverTimeEnabled = settings.getBoolean("getServerTime", true);
		
		if (serverTimeEnabled) {

			// The task is constructed with this activity and its listener field is set to this, so
			// its result arrives in processFinish.
			serverTimeTask = new ServerTimeTask(this);
			serverTimeTask.execute();
			serverTimeTask.listener = this;
		}
		else{
			// With no fetch, no countdown is started and the timer fields keep their zeros.
			timerLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
			
			loadingText.setText("Thank You Pune");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		if(serverTimeEnabled){
		
			// Dismissing and dropping the dialog keeps it from staying attached to a window that
			// is being paused; the outer check matters because serverTimeTask is only created when
			// fetching is enabled.
			if(serverTimeTask.progressDialog != null && serverTimeTask.progressDialog.isShowing()){
				serverTimeTask.progressDialog.dismiss();
				serverTimeTask.progressDialog = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Leaving the screen stops the countdown, and a reply still on its way starts none.
		if(serverTimeEnabled){
			serverTimeTask.cancel(true);
		}
		// countdownTimer stays null when no reply reached processFinish or when fetching was off.
		if(countdownTimer != null){
			countdownTimer.cancel();
		}
	}
}
