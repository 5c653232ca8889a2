/*
 * Shows the description as a long toast through the content view's context; because it is a
 * Runnable, it can be handed to the UI thread.
 */
package unnamed;

import android.widget.Toast;

final class ReceivedErrorTask implements Runnable {
	private ContentWebViewClient client;
	private String description;

	ReceivedErrorTask(ContentWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	public final void run() {
		Toast.makeText(client.contentView.context, description, Toast.LENGTH_LONG).show();
	}
}
