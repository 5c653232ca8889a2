/*
 * Builds grid cells for a list of ActionItems, inflating main_item once per cell and reusing it
 * through an ItemViewHolder kept in the view's tag. Each bind picks a density-specific icon URL,
 * loads it with the owner's imageLoader and sets a click listener. Unless MyApplication.templateId
 * is 0x1A, the last position is a fixed "more" cell that opens the option list. Under 0x1A every
 * cell is an action and may show the unread badge.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {
    final main owner;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ItemAdapter(main owner, Context context, ArrayList items) {
	super();
	this.owner = owner;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return ((long)position);
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        String iconUrl;
        ActionItem item = (ActionItem)this.items.get(position);
        // A recycled view is reused only if its tag is an ItemViewHolder; otherwise a fresh cell
        // is inflated and its child views are looked up once.
        if(convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ItemViewHolder) {
            holder = ((ItemViewHolder)convertView.getTag());
        } else {
            holder = new ItemViewHolder(this);
            convertView = this.inflater.inflate(R.layout.main_item, null);
            convertView.findViewById(R.id.defaultIconBg);
            holder.icon = ((ImageView)convertView.findViewById(R.id.iconImage));
            holder.label = ((TextView)convertView.findViewById(R.id.iconText));
            holder.count = ((TextView)convertView.findViewById(R.id.iconNumber));
            convertView.setTag(holder);
        }

        // pick the icon size matching the screen density
        DisplayMetrics metrics = new DisplayMetrics();
        this.owner.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // The replace swaps "32x32" in the URL by density: 0.75 gives 48x48, 1.5 gives 96x96, 2.0
        // gives 128x128, and 1.0 or any other value, such as 3.0, gives 64x64. A URL without
        // "32x32" is left unchanged. The exact float comparisons work because these densities are
        // exact in binary.
        if(density == 0.75) {
            iconUrl = item.iconUrl.replace("32x32", "48x48");
        } else if(density != 1.0) {
            if(density == 1.5) {
                iconUrl = item.iconUrl.replace("32x32", "96x96");
            } else if(density == 2.0) {
                iconUrl = item.iconUrl.replace("32x32", "128x128");
            } else {
                iconUrl = item.iconUrl.replace("32x32", "64x64");
            }
        } else {
            iconUrl = item.iconUrl.replace("32x32", "64x64");
        }

        holder.label.setText(item.title);
        // Outside template 0x1A the last position ignores its item's icon, label and action: it
        // shows the "more" icon and text and opens the option list.
        if(MyApplication.templateId != 0x1A) {
            if(position != this.items.size() - 1) {
                this.owner.imageLoader.loadImage(this.context, AppUtils.buildImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
                convertView.setOnClickListener(new ActionClickListener(this, item));
            } else {
                holder.icon.setImageResource(R.drawable.more_icon_selector);
                holder.label.setText(this.owner.getResources().getString(R.string.action_more));
                convertView.setOnClickListener(new OptionListClickListener(this));
            }
        } else {
            this.owner.imageLoader.loadImage(this.context, AppUtils.buildImageUrl(this.context, iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
            // The badge shows only when main reports counts as visible, the item's actionType is
            // 250 and the unread count is above zero. Otherwise it is hidden, which also clears a
            // badge left on a recycled view.
            if(!main.isCountVisible(this.owner) || item.actionType != 250 || MyApplication.unreadCount <= 0) {
                holder.count.setVisibility(View.GONE);
            } else {
                holder.count.setVisibility(View.VISIBLE);
                // Concatenating with "" makes text; setText with a bare int would be read as a
                // string resource id.
                holder.count.setText("" + MyApplication.unreadCount);
            }

            convertView.setOnClickListener(new ActionClickListener(this, item));
        }

        return convertView;
    }
}
