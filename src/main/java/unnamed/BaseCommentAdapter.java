package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * An adapter over rows of a list screen; subclasses build each row in getItemView.
 */
public abstract class BaseCommentAdapter extends BaseAdapter {
    protected BaseActivity activity;
    protected AdapterConfig config;
    protected List items;

    public BaseCommentAdapter(BaseActivity activity, AdapterConfig config, List items) {
        this.activity = activity;
        this.config = config;
        this.items = items;
    }

    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
