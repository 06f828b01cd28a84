/*
 * Ticks on the interval given to the constructor, hands the remaining whole seconds to
 * HomePageActivity and then writes the activity's day, hour, minute and second fields into its
 * four text views.
 */
package com.tg.punemarathon.activities;

import android.os.CountDownTimer;

/**
 * Counts down to the race on the home screen, showing days, hours, minutes and seconds as two
 * digits each second; all "00" once the start has passed.
 */
public class RaceCountdownTimer extends CountDownTimer {

	HomePageActivity activity;

	public RaceCountdownTimer(HomePageActivity activity, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates: 90500 ms left gives 90 seconds; the fields below are read
		// after this call.
		activity.updateCountdown(millisUntilFinished / 1000);
		// %02d pads to at least two digits, so 7 shows as 07, while 123 days stays 123.
		activity.daysText.setText(String.format("%02d", activity.days));
		activity.hoursText.setText(String.format("%02d", activity.hours));
		activity.minutesText.setText(String.format("%02d", activity.minutes));
		activity.secondsText.setText(String.format("%02d", activity.seconds));
	}

	@Override
	public void onFinish() {
		// CountDownTimer sends no tick after onFinish, so these zeros stay.
		activity.daysText.setText("00");
		activity.hoursText.setText("00");
		activity.minutesText.setText("00");
		activity.secondsText.setText("00");
	}
}
