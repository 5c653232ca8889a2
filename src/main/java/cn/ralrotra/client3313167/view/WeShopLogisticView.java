/*
 * Builds the parcel screen from a row of tabs, a list driven by LogisticAdapter and a duration
 * label. The constructor wraps the single parcel in a list, builds its tab, shows the loading
 * dialog and then clicks the first tab, so LogisticItemClickListener starts work at once. That
 * work reaches the dialog, handler, adapter, date format and duration text through static
 * accessors, and the lastYear, lastMonth and lastDay fields, which start at 0, are read and
 * written only through their accessors.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.DismissClickListener;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;

/**
 * The way of a parcel: one tab a parcel, its entries with a date label on each new day, and the
 * time since the last entry.
 */
public class WeShopLogisticView extends LinearLayout {
    private BaseActivity activity;
    private Handler handler = new Handler();
    private Dialog loadingDialog;
    /**
     * Pattern with 24-hour hours and seconds, shared by every caller of getDateFormat.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private LogisticAdapter adapter;
    private LinearLayout tabs;
    private TextView durationText;
    private int lastYear;
    private int lastMonth;
    private int lastDay;

    public WeShopLogisticView(BaseActivity activity, ActionItem parcel) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        inflate(activity, R.layout.weshop_logistic, this);
        tabs = (LinearLayout) findViewById(R.id.logisticTabs);
        durationText = (TextView) findViewById(R.id.logisticDuration);
        // Starts on an empty list; entries reach it later through getAdapter.
        adapter = new LogisticAdapter(this, activity, new ArrayList());
        ((ListView) findViewById(R.id.logisticList)).setAdapter(adapter);
        loadingDialog = LoadingDialog.create(activity);
        ArrayList parcels = new ArrayList();
        parcels.add(parcel);
        showItems(parcels, tabs);
        // Shown before the first tab is clicked, so the dialog is already up when the click's work
        // begins.
        loadingDialog.show();
        // Needs showItems to have added at least one tab; with the one parcel added above, index 0
        // always exists.
        tabs.getChildAt(0).performClick();
    }

    public void showItems(List parcels, LinearLayout layout) {
        // Removing all views first lets the tabs be rebuilt from a new parcel list without
        // duplicates.
        layout.removeAllViews();
        for (int i = 0; i < parcels.size(); i++) {
            ActionItem parcel = (ActionItem) parcels.get(i);
            TextView tab = new TextView(activity);
            tab.setText(parcel.title);
            tab.setSelected(parcel.selected);
            // Each listener receives the whole list as well as its own parcel.
            tab.setOnClickListener(new LogisticItemClickListener(this, parcels, parcel));
            // Width 0 with weight 1 splits the row equally, and -2 is WRAP_CONTENT for the height;
            // with two tabs each takes half.
            layout.addView(tab, new LayoutParams(0, -2, 1));
        }
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static Dialog getLoadingDialog(WeShopLogisticView v) {
        return v.loadingDialog;
    }

    public static Handler getMainHandler(WeShopLogisticView v) {
        return v.handler;
    }

    public static Handler getHandler(WeShopLogisticView v) {
        // Returns the same handler as getMainHandler.
        return v.handler;
    }

    public static LinearLayout getItemLayout(WeShopLogisticView v) {
        return v.tabs;
    }

    public static DateFormat getDateFormat(WeShopLogisticView v) {
        return v.dateFormat;
    }

    public static int getLastYear(WeShopLogisticView v) {
        return v.lastYear;
    }

    public static void setLastYear(WeShopLogisticView v, int year) {
        v.lastYear = year;
    }

    public static int getLastMonth(WeShopLogisticView v) {
        return v.lastMonth;
    }

    public static void setLastMonth(WeShopLogisticView v, int month) {
        v.lastMonth = month;
    }

    public static int getLastDay(WeShopLogisticView v) {
        return v.lastDay;
    }

    public static void setLastDay(WeShopLogisticView v, int day) {
        v.lastDay = day;
    }

    public static LogisticAdapter getAdapter(WeShopLogisticView v) {
        return v.adapter;
    }

    public static TextView getDurationText(WeShopLogisticView v) {
        return v.durationText;
    }

    public static void showErrorDialog(WeShopLogisticView v, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.ok_btn_text, new DismissClickListener(v)).show();
    }
}
