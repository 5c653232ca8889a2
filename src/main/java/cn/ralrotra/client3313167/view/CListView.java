/*
 * Shows FeedListView's feed items in a ListView with a loading footer, an empty-state text and a
 * home button. The constructor binds FeedListAdapter and a wrapped scroll listener, then calls
 * onReload. onReload shows the footer and resets the scroll marker before the superclass reload.
 * showPage hides the footer and, by item count, shows either the list or the empty text.
 */
package cn.ralrotra.client3313167.view;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.FeedListAdapter;
import unnamed.ListHomeClickListener;
import unnamed.ListScrollListener;

/**
 * The plain list: rows of feed items, the next page when the last row shows, a message when the
 * list is empty, and a button home.
 */
public class CListView extends FeedListView {
    private ListView listView;
    private TextView emptyView;
    private View footerView;
    private FeedListAdapter adapter;
    /**
     * -1 means no position is stored; onReload sets it back to -1 at every reload.
     */
    private int lastPosition = -1;

    public CListView(BaseActivity activity, ActionItem item) {
        super(activity, item, R.layout.clist_list);
        listView = (ListView) findViewById(R.id.clist_list);
        emptyView = (TextView) findViewById(R.id.clist_empty);
        footerView = findViewById(R.id.clist_footer);
        adapter = new FeedListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AdapterConfig(new ListScrollListener(this)));
        findViewById(R.id.clist_home).setOnClickListener(new ListHomeClickListener(this));
        onReload();
    }

    @Override
    public void onReload() {
        // The marker is reset and the footer shown before the superclass reload runs.
        lastPosition = -1;
        footerView.setVisibility(VISIBLE);
        super.onReload();
    }

    public void showPage() {
        footerView.setVisibility(GONE);
        // With zero items the list is hidden and the empty text shown; with three items it is the
        // other way round.
        listView.setVisibility(items.size() == 0 ? GONE : VISIBLE);
        emptyView.setVisibility(items.size() == 0 ? VISIBLE : GONE);
        adapter.notifyDataSetChanged();
    }

    public static View getListLayout(CListView view) {
        return view.listView;
    }

    public static View getEmptyLayout(CListView view) {
        return view.emptyView;
    }

    public static BaseAdapter getListAdapter(CListView view) {
        return view.adapter;
    }

    public static View getFooterView(CListView view) {
        return view.footerView;
    }

    public static int getLastPosition(CListView view) {
        return view.lastPosition;
    }

    public static int setLastPosition(CListView view, int position) {
        return view.lastPosition = position;
    }
}
