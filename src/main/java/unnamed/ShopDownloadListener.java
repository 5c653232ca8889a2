package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.view.WeShopAroundDetailView;

public final class ShopDownloadListener implements DownloadListener {
    public ShopDownloadListener(WeShopAroundDetailView weShopAroundDetailView) {
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Every download asks first and hands the url to the positive button. The dialog is built
        // on the foreground activity.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
