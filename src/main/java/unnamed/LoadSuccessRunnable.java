/*
 * Reads the ShareInfo already stored on the loader's ContentShowView and applies it to that same
 * view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ContentShowView;

/**
 * Adds the loaded page to the content, wires the page's links and share button, and shows it.
 */
final class LoadSuccessRunnable implements Runnable {
	private ContentLoader loader;

	LoadSuccessRunnable(ContentLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		ContentShowView view = loader.view;
		ShareInfo info = view.contentshowInfo;
		view.webcontent.append(info.html);
		view.webUrl = info.webUrl;
		// webUrl and OrgURL both start as the page's url.
		view.OrgURL = info.webUrl;
		view.context.setHeader(info.title, null);
		view.webView.setWebViewClient(new ContentWebViewClient(view, info));
		view.share.setOnClickListener(new ContentShareClickListener(view, view.ai, info));
		// The history entry keys the page as NavID, a colon, then the view's url.
		view.historyback.push(new HistoryEntry(view.NavID + ":" + view.url, false, false));
		// Runs directly, not posted, so the data load starts in this same step once the page is
		// wired.
		new ContentLoadDataRunnable(view).run();
	}
}
