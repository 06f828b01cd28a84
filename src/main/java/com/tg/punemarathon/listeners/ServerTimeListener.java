/*
 * Called on the UI thread from ServerTimeTask.onPostExecute, so implementations may touch views.
 */
package com.tg.punemarathon.listeners;

/**
 * Receives what a ServerTimeTask fetched: the server's answer, or the text of what went wrong.
 */
public interface ServerTimeListener {

	public void processFinish(String result);
}
