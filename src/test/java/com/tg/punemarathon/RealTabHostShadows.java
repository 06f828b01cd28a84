/*
 * Each nested class is a Robolectric shadow; the two empty ones declare no @Implementation
 * methods, so calls on TabHost and TabSpec run the framework's own code.
 */
package com.tg.punemarathon;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets the real TabHost run under Robolectric, whose own TabHost shadows fake addTab (no
 * indicators, no tab activity). SDK 35's ActivityThread.startActivityNow then asks
 * SdkSandboxActivityAuthority about the intent, which Robolectric can't answer: that says no.
 * Registered for every run in robolectric.properties.
 */
public final class RealTabHostShadows {

	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	/**
	 * Named by string, with isInAndroidSdk false, because the class is not in the public SDK
	 * stubs; the stub answers false for every intent, so startActivityNow goes on.
	 */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
			isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			return false;
		}
	}
}
