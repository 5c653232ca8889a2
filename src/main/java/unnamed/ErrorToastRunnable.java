/*
 * Shows the web view client's error description as a long toast on the web view's context; as a
 * Runnable it can be posted to the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class ErrorToastRunnable implements Runnable {
	private InnerWebViewClient client;
	private String description;

	ErrorToastRunnable(InnerWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
	}
}
