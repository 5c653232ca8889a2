/*
 * Shows a loaded module either as HTML in the WebView or as native content, hiding the other view.
 * Both paths end by calling completeRefresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable {
	private ModulePageView view;

	public ModuleContentUpdater(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		if (!ModulePageView.getModule(this.view).html
				.equals("")) {
			ModulePageView.getContentView(this.view)
					.setVisibility(View.GONE);
			ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
			// Relative links and resources in the HTML resolve against the server URL; on this
			// path the loading flag is cleared later in ModuleWebViewClient.onPageFinished.
			ModulePageView.getWebView(this.view).loadDataWithBaseURL(
					AppConfig.getServerUrl(ModulePageView.getActivity(this.view), ""),
					ModulePageView.getModule(this.view).html,
					"text/html", "utf-8", "");
		} else {
			ModulePageView.getWebView(this.view).setVisibility(View.GONE);
			ModulePageView.getContentView(this.view)
					.setVisibility(View.VISIBLE);
			// Zero means no colour, so the current background stays; a fully transparent colour,
			// which is also 0, cannot be applied this way.
			if (ModulePageView.getModule(this.view).backgroundColor != 0)
				ModulePageView.getContentView(this.view)
						.setBackgroundColor(ModulePageView
								.getModule(this.view).backgroundColor);
			if ((ModulePageView.getModule(this.view).textUrl != null)
					&& (!ModulePageView.getModule(this.view).textUrl
							.equals("")))
				new LoadTextTask(ModulePageView.getActivity(this.view),
						ModulePageView.getContentView(this.view),
						ModulePageView.getModule(this.view).textUrl)
						.execute();
			ModulePageView.getRenderer(this.view).render(
					ModulePageView.getModule(this.view),
					ModulePageView.getActivity(this.view));

			// Only the native branch clears the loading flag here.
			ModulePageView.setLoading(this.view, false);

		}
		ModulePageView.completeRefresh(this.view);
	}
}
