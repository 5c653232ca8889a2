/*
 * Menu adapter for ImageViewerActivity. getCount and getItem read the caller's items list
 * directly, since the constructor keeps the reference rather than a copy, so that list must not
 * change without a notifyDataSetChanged. getView reuses or inflates a row and fills its icon and
 * label from the item's actionType. It then attaches a click listener built around this adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.ImageViewerActivity;

import java.util.ArrayList;

/**
 * Rows are identified by position and reuse a ViewHolder kept in the view tag.
 */
public final class ViewerMenuAdapter extends BaseAdapter {
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        // The inflater is taken once from the given context, so every row is inflated with that
        // context rather than the activity.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows shift.
        return position;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The tag type check means a view carrying some other tag is replaced by a fresh inflation
        // instead of being reused.
        if (view != null && view.getTag() != null && view.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) view.getTag();
        } else {
            holder = new ViewHolder(this);
            // Inflating with a null parent means the root's layout parameters from the layout file
            // are not applied; the list supplies its own when it adds the row.
            view = this.inflater.inflate(2130903111, null);
            holder.icon = (ImageView) view.findViewById(2131362091);
            holder.label = (TextView) view.findViewById(2131361826);
            view.setTag(holder);
        }
        // Only action types 100 and 105 set an icon, a label and a click listener, and a new
        // listener is created on every bind.
        switch (((ActionItem) this.items.get(position)).actionType) {
            case 100:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837617));
                holder.label.setText(this.activity.getResources().getString(2131165266));
                // Only the adapter is handed to the listener; it receives no position or item.
                view.setOnClickListener(new MainOpenClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837625));
                holder.label.setText(this.activity.getResources().getString(2131165342));
                view.setOnClickListener(new SaveImageClickListener(this));
                break;
        }
        return view;
    }
}
