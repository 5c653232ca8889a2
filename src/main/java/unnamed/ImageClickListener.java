/*
 * Tapping an image restarts the grid's load for that image. It resets to page 1, sets the image id
 * as the request target, marks the load as a reload, shows the progress dialog and runs the load
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

final class ImageClickListener implements
		android.view.View.OnClickListener {
	private ImageGridAdapter adapter;
	private PostItem image;

	ImageClickListener(ImageGridAdapter adapter, PostItem image) {
		this.adapter = adapter;
		this.image = image;
	}

	public final void onClick(View view) {
		// Page, target and reload flag are all set before the thread starts, so the load and
		// refresh tasks read the new values.
		CListGridImgTxtView.setPage(this.adapter.view, 1);
		CListGridImgTxtView.getRequest(this.adapter.view).targetId = this.image.id;
		CListGridImgTxtView.setReload(this.adapter.view, true);
		CListGridImgTxtView.getProgressDialog(this.adapter.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(this.adapter.view)).start();
	}
}
