package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client3313167.BaseActivity;

import java.util.List;

/**
 * A list adapter whose rows come from getItemView; the config is the list's scroll listener.
 */
public abstract class BaseCommentAdapter extends BaseAdapter {
    protected final AdapterConfig config;

    public BaseCommentAdapter(BaseActivity activity, AdapterConfig config, List items) {
        this.config = config;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
