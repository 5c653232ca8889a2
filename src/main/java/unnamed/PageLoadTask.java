/*
 * Shows the content view's progress dialog only if it is still loading when this runs; a load that
 * has already finished shows nothing.
 */
package unnamed;

/**
 * Shows the progress dialog while a link's content loads.
 */
final class PageLoadTask implements Runnable {
	private ContentWebViewClient client;

	PageLoadTask(ContentWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		if (client.contentView.loading) {
			client.contentView.progressDialog.show();
		}
	}
}
