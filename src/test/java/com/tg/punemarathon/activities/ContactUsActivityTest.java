/*
 * Checks ContactUsActivity's header, page, options popup, home button and logo under Robolectric.
 * Popup rows are read straight from the PopupWindow's content view in the order they were added,
 * and started screens are checked either by following the tap or through the shadow's list of
 * started intents.
 */
package com.tg.punemarathon.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tg.punemarathon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

	static ContactUsActivity contactUs() {
		return Screens.start(ContactUsActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class));
	}

	static TextView menuRow(ContactUsActivity screen, int i) {
		// The content view is the LinearLayout that OptionsPopup builds, so child i is the row of
		// the i-th item added.
		return (TextView) ((ViewGroup) screen.popupMenu.popupWindow.getContentView()).getChildAt(i);
	}

	@Test
	public void showsItsPageUnderTheHeader() throws Exception {
		ContactUsActivity screen = contactUs();
		assertEquals("Contact Us", screen.headerTitle.getText().toString());
		assertEquals("file:///android_asset/contactus.html", Screens.page(screen));
	}

	@Test
	public void optionsMenuTogglesAndOpensItsScreens() throws Exception {
		ContactUsActivity screen = contactUs();
		screen.findViewById(R.id.optionsMenu).performClick();
		assertTrue(screen.popupMenu.popupWindow.isShowing());
		assertEquals("Weather", menuRow(screen, 0).getText().toString());
		assertEquals("FAQ", menuRow(screen, 1).getText().toString());
		assertEquals("Contact Us", menuRow(screen, 2).getText().toString());
		// A second press on the options button closes the popup.
		screen.findViewById(R.id.optionsMenu).performClick();
		assertFalse(screen.popupMenu.popupWindow.isShowing());

		screen.findViewById(R.id.optionsMenu).performClick();
		// Pressing a row dismisses the popup before launching, so it is closed after the tap.
		Screens.tap(screen, menuRow(screen, 1), FAQSActivity.class);
		assertFalse(screen.popupMenu.popupWindow.isShowing());

		screen.findViewById(R.id.optionsMenu).performClick();
		WeatherActivity weather = Screens.tap(screen, menuRow(screen, 0), WeatherActivity.class);
		// The weather screen loads the address from its string resource.
		assertEquals(weather.getString(R.string.weather_url), Screens.page(weather));
	}

	@Test
	public void homeButtonAndLogo() {
		ContactUsActivity screen = contactUs();
		screen.findViewById(R.id.homeBtn).performClick();
		// getNextStartedActivity gives started intents in order and removes each one, so the logo
		// check below sees only its own intent.
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
		// Masked, so the check passes whatever other flags the intent carries.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

		screen.findViewById(R.id.imageViewTimingLogo).performClick();
		Intent site = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.eventsite.example/", site.getDataString());
	}
}
