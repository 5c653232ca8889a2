/*
 * Shows one shop's detail. The constructor inflates the layout, keeps each card view and gives the
 * web view its page, dialog and download handlers. It sets the phone tap and then posts a
 * DetailViewUpdater to fill the views. The static getters are how those helpers reach the
 * activity, the detail, the handler and each view.
 */
package cn.ralrotra.client3313167.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.AlertChromeClient;
import unnamed.AroundDetailWebViewClient;
import unnamed.DetailInfo;
import unnamed.DetailViewUpdater;
import unnamed.PhoneDialListener;
import unnamed.ShopDownloadListener;

/**
 * A shop's card (logo, name, hours, address, phone, remark, discount badge, description) over the
 * shop's own web page. A tap on the phone dials it.
 */
public class WeShopAroundDetailView extends LinearLayout {
    private BaseActivity activity;
    private DetailInfo detail;
    /**
     * Created while the view is built, so it is bound to the looper of the thread that constructs
     * the view, and posted work runs there.
     */
    private Handler handler = new Handler();
    private TextView nameView;
    private TextView hoursView;
    private TextView descriptionView;
    private TextView addressView;
    private TextView phoneView;
    private TextView remarkView;
    private TextView badgeView;
    private ImageView logoView;
    private WebView webView;

    public WeShopAroundDetailView(BaseActivity activity, DetailInfo detail) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_around_detail, this);
        this.activity = activity;
        this.detail = detail;
        nameView = (TextView) findViewById(R.id.detailName);
        hoursView = (TextView) findViewById(R.id.detailHours);
        descriptionView = (TextView) findViewById(R.id.detailDescription);
        addressView = (TextView) findViewById(R.id.detailAddress);
        phoneView = (TextView) findViewById(R.id.detailPhone);
        remarkView = (TextView) findViewById(R.id.detailRemark);
        badgeView = (TextView) findViewById(R.id.detailBadge);
        logoView = (ImageView) findViewById(R.id.detailLogo);
        webView = (WebView) findViewById(R.id.detailPage);
        webView.setWebViewClient(new AroundDetailWebViewClient(this));
        // The chrome client is given this view together with a default WebChromeClient.
        webView.setWebChromeClient(new AlertChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new ShopDownloadListener(this));
        // The dial listener is handed the detail object itself, not the text shown in the phone
        // view.
        phoneView.setOnClickListener(new PhoneDialListener(this, detail));
        // Posting runs the update after the constructor has returned, on the handler's thread,
        // instead of inside the constructor.
        handler.post(new DetailViewUpdater(this));
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    /**
     * Returns the activity as a Context; it is a static overload taking the view, separate from
     * View's own no-argument getContext().
     */
    public static Context getContext(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static Handler getHandler(WeShopAroundDetailView view) {
        return view.handler;
    }

    public static DetailInfo getDetail(WeShopAroundDetailView view) {
        return view.detail;
    }

    public static TextView getNameView(WeShopAroundDetailView view) {
        return view.nameView;
    }

    public static TextView getHoursView(WeShopAroundDetailView view) {
        return view.hoursView;
    }

    public static TextView getDescriptionView(WeShopAroundDetailView view) {
        return view.descriptionView;
    }

    public static TextView getAddressView(WeShopAroundDetailView view) {
        return view.addressView;
    }

    public static TextView getPhoneView(WeShopAroundDetailView view) {
        return view.phoneView;
    }

    public static TextView getRemarkView(WeShopAroundDetailView view) {
        return view.remarkView;
    }

    public static TextView getBadgeView(WeShopAroundDetailView view) {
        return view.badgeView;
    }

    public static ImageView getLogoView(WeShopAroundDetailView view) {
        return view.logoView;
    }

    public static WebView getWebView(WeShopAroundDetailView view) {
        return view.webView;
    }
}
