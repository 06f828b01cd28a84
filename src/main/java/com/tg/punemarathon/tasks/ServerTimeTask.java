/*
 * Follows AsyncTask's three steps: onPreExecute shows the dialog on the UI thread, doInBackground
 * checks connectivity and reads the whole body off the UI thread, and onPostExecute closes the
 * dialog and passes the string to listener. Failures never escape the task; they come back as
 * user-facing text in the same string, so a listener tells them apart from data by parsing.
 */
package com.tg.punemarathon.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.tg.punemarathon.R;
import com.tg.punemarathon.listeners.ServerTimeListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches one path of the event server (server_url), the server's time unless told otherwise,
 * while a progress dialog shows. The listener gets the answer's body, or the text of what went
 * wrong.
 */
public class ServerTimeTask extends AsyncTask<Void, Void, String> {

	public ProgressDialog progressDialog;
	public ServerTimeListener listener;
	Context context;
	String path;

	public ServerTimeTask(Context context) {
		this(context, "time");
	}

	public ServerTimeTask(Context context, String path) {
		this.context = context;
		this.path = path;
	}

	@Override
	protected void onPreExecute() {
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("Loading...");
		progressDialog.show();
	}

	@Override
	protected String doInBackground(Void... params) {
		NetworkInfo network = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo gives null when no network is active, so both cases give the same
		// message.
		if (network == null || !network.isConnected())
			return "Requires internet connection, please check your settings";
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(
					context.getString(R.string.server_url) + path).openConnection();
			try {
				// Any status other than 200 gives the retry message without reading the body.
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return "Problem fetching data from server,please try again";
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// read gives -1 at end of stream, which ends the loop; decoding waits for the full
				// body, so multi-byte characters split across reads stay whole.
				for (int n; (n = in.read(buffer)) > 0;)
					body.write(buffer, 0, n);
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			return "Problem fetching data from server,please try again";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// onPause may have dismissed the dialog and cleared it already.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		progressDialog = null;
		listener.processFinish(result);
	}
}
