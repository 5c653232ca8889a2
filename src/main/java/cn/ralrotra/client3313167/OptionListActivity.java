/*
 * Builds the options screen: onCreate reads the intent flags and adds an OptionListHeaderView, and
 * initList fills listView with OptionItems whose numeric codes go with each row. listView is
 * public and not assigned in this class, so it must be set before initList is called.
 */
package cn.ralrotra.client3313167;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

/**
 * The options screen: settings, account, feedback, update check, about, share and exit.
 */
public class OptionListActivity extends BaseActivity {
    public ListView listView;
    public boolean shiftIcons;
    public boolean fromUserInfo;
    /**
     * Created on the UI thread, so runnables posted to it run there.
     */
    public Handler handler;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags default to false when the extra is absent.
        fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
        shiftIcons = getIntent().getBooleanExtra("HideAccount", false);
        handler = new Handler();
        loadingDialog = LoadingDialog.create(this);
        setHeader(getString(R.string.label_options), null);
        mainLayout.addView(new OptionListHeaderView(this, this));
    }

    public static Dialog getLoadingDialog(OptionListActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * The account row is left out when the account is hidden.
     */
    public static void initList(OptionListActivity activity) {
        ArrayList items = new ArrayList();
        // Codes are not in display order: rows appear as settings 2, account 1, feedback 3,
        // version 4, about 5, share 7, exit 6, so exit stays last although share has the higher
        // code.
        items.add(new OptionItem(activity, activity.getString(R.string.label_settings), 2));
        if (!activity.shiftIcons) {
            items.add(new OptionItem(activity, activity.getString(R.string.label_account), 1));
        }
        items.add(new OptionItem(activity, activity.getString(R.string.label_feedback), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.label_version), 4));
        items.add(new OptionItem(activity, activity.getString(R.string.label_about), 5));
        items.add(new OptionItem(activity, activity.getString(R.string.label_share), 7));
        items.add(new OptionItem(activity, activity.getString(R.string.label_exit), 6));
        // A new adapter replaces any earlier one, so calling initList again rebuilds the rows
        // rather than appending.
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }
}
