/*
 * List adapter for the friend-dynamic feed, whose rows are FeedItem2 entries. getItemViewType
 * splits them by whether the entry's media holds images, and getView inflates a layout and caches
 * a holder for each row kind. The shared bind fills avatar, name, time, title and content for both
 * kinds, and image rows also get their picture strip. The list is kept by reference, not copied.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.LayoutImageView;
import cn.ralrotra.client3313167.component.RoundImageView;
import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

import java.util.List;

/**
 * Friend dynamics: a post with pictures shows them in a row; a post without shows its text only.
 */
public final class FriendDynamicAdapter extends BaseAdapter {
    /**
     * Every element must be a FeedItem2, because getItemViewType and getView cast it without
     * checking.
     */
    List items;
    private WeShopFriendDynamicView view;
    private BaseActivity activity;
    /**
     * Avatar edge in pixels, computed once from 40 dp and used for both the image URL and the
     * load.
     */
    private int avatarSize;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
        avatarSize = DensityUtils.dipToPx(activity, 40.0F);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row slot, not the entry.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types give the ListView separate recycle pools, so a text-only row is never reused
        // as an image row or the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is text-only and type 0 has images; media and its images list must be non-null.
        return ((FeedItem2) items.get(position)).media.images.isEmpty() ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FeedItem2 feed = (FeedItem2) items.get(position);
        if (getItemViewType(position) == 1) {
            // A recycled view comes from the pool of the same type, so its tag is the matching
            // holder class.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.dynamic_text_item, null);
                // The holder is built once per inflated view and kept as its tag, so later reuse
                // skips the findViewById calls.
                DynamicTextHolder holder = new DynamicTextHolder(view);
                holder.avatarView = (RoundImageView) convertView.findViewById(R.id.fd_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.fd_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.fd_time);
                holder.titleView = (TextView) convertView.findViewById(R.id.fd_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.fd_content);
                convertView.setTag(holder);
            }
            DynamicTextHolder holder = (DynamicTextHolder) convertView.getTag();
            bind(feed, holder.avatarView, holder.nameView, holder.timeView, holder.titleView, holder.contentView);
        } else {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.dynamic_item, null);
                DynamicViewHolder holder = new DynamicViewHolder(view);
                holder.avatarView = (RoundImageView) convertView.findViewById(R.id.fd_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.fd_name);
                holder.timeView = (TextView) convertView.findViewById(R.id.fd_time);
                holder.titleView = (TextView) convertView.findViewById(R.id.fd_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.fd_content);
                holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.fd_images);
                convertView.setTag(holder);
            }
            DynamicViewHolder holder = (DynamicViewHolder) convertView.getTag();
            bind(feed, holder.avatarView, holder.nameView, holder.timeView, holder.titleView, holder.contentView);
            // Images are set on every bind and replace those a recycled row showed before.
            holder.imagesView.setImageResource(activity, feed.media.images);
        }
        return convertView;
    }

    /**
     * Called on every getView, so each recycled row has all its common fields overwritten with the
     * current entry.
     */
    private void bind(FeedItem2 feed, RoundImageView avatar, TextView name, TextView time, TextView title, TextView content) {
        // A null avatar becomes an empty path before the URL is built.
        activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, feed.user.avatar == null ? "" : feed.user.avatar, avatarSize, avatarSize),
                avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
        name.setText(feed.user.name);
        time.setText(feed.time);
        title.setText(feed.detail.title);
        content.setText(feed.detail.content);
    }
}
