package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
    private ContentShowView contentView;
    
    public ContentDownloadListener(ContentShowView ContentShowView) {
		super();
		contentView = ContentShowView;
	}
	
	/**
	 * Every download asks for confirmation first; only the URL, the first argument, is passed on
	 * to the confirm listener.
	 */
	public final void onDownloadStart(final String s, String s1, String s2, String s3,
			long l) {
		new AlertDialog.Builder(MyApplication.currentActivity)
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(contentView.context.getString(2131165373))
		.setPositiveButton(2131165221, new DownloadConfirmListener(this, s))
		.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}
