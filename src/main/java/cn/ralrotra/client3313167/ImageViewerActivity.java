/*
 * Shows one picture at full size in a WebView: onCreate turns the SourceID extra into a URL with
 * AppUtils.buildImageUrl, wires the web, chrome and touch clients, the zoom overlay and its in,
 * out and close buttons, then fills a two-entry menu grid and loads the URL. Helper listeners read
 * the URL back through getImageUrl.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppUtils;
import unnamed.FinishClickListener;
import unnamed.OverlayClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerMenuAdapter;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebClient;
import unnamed.ViewerZoomListener;
import unnamed.ZoomOverlay;

/**
 * Shows the picture of the SourceID extra full size. A touch shows the zoom buttons; the menu
 * goes home or saves the picture.
 */
public class ImageViewerActivity extends Activity {
    public ZoomOverlay overlay;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.imageviewer);
        // The two zeros are passed as the size arguments for the picture URL.
        imageUrl = AppUtils.buildImageUrl(this, getIntent().getStringExtra("SourceID"), 0, 0);
        WebView webView = (WebView) findViewById(R.id.viewer_web);
        webView.setWebViewClient(new ViewerWebClient(this));
        webView.setWebChromeClient(new ViewerChromeClient(this));
        webView.setOnTouchListener(new ViewerFocusTouchListener(this));
        overlay = (ZoomOverlay) findViewById(R.id.viewer_zoom);
        overlay.setOnClickListener(new OverlayClickListener(this));
        findViewById(R.id.viewer_zoom_in).setOnClickListener(new ViewerZoomListener(webView, true));
        findViewById(R.id.viewer_zoom_out).setOnClickListener(new ViewerZoomListener(webView, false));
        findViewById(R.id.viewer_close).setOnClickListener(new FinishClickListener(this));
        GridView menu = (GridView) findViewById(R.id.viewer_menu);
        menu.setOnTouchListener(new ViewerTouchListener(this));
        // The menu is two bare ActionItems that differ only in actionType; the adapter decides
        // what each entry does from that value.
        ArrayList items = new ArrayList();
        items.add(new ActionItem());
        items.add(new ActionItem());
        ((ActionItem) items.get(0)).actionType = 100;
        ((ActionItem) items.get(1)).actionType = 105;
        menu.setAdapter(new ViewerMenuAdapter(this, this, items));
        webView.loadUrl(imageUrl);
    }

    /**
     * Static accessor so helper listeners can read the private URL.
     */
    public static String getImageUrl(ImageViewerActivity activity) {
        return activity.imageUrl;
    }
}
