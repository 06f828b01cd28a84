package com.tg.punemarathon.launch;

/**
 * Launches an activity from the current view.
 */

public interface LaunchListener {
	/**
	 * Launch new activity from current activity view
	 * @param target
	 * @param reqCode
	 */
	public void launch(Class<?> target, int reqCode);
}
