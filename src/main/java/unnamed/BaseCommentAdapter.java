/*
 * Base for list adapters, sharing the screen, an AdapterConfig and the row list with subclasses.
 * getView only forwards to getItemView, so each subclass builds and recycles its own rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * The base of the list adapters: it keeps the screen, the list's settings and rows, and builds
 * each row with getItemView.
 */
public abstract class BaseCommentAdapter extends BaseAdapter {
    protected BaseActivity activity;
    protected AdapterConfig config;
    protected List items;

    public BaseCommentAdapter(BaseActivity activity, AdapterConfig config, List items) {
        this.activity = activity;
        this.config = config;
        // The list is held as given, not copied, so the adapter sees the caller's later changes to
        // it.
        this.items = items;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
