/*
 * Sets the header text to the web view's OrgTitle, with null as the second value.
 */
package unnamed;

/**
 * Shows the loaded page's title in the header.
 */
final class TitleUpdateRunnable implements Runnable {
	private InnerWebViewClient client;

	TitleUpdateRunnable(InnerWebViewClient client) {
		this.client = client;
	}

	public final void run() {
		client.webView.context.setHeader(client.webView.OrgTitle, null);
	}
}
