/*
 * Binds a list of Comment objects to rows of the comment list view, reusing inflated rows through
 * a view holder stored in each row's tag. Each row shows only the fields that are set, and action
 * type 222 switches it between an approval counter and a reply button. Click handlers are created
 * on each bind and carry the comment, and where needed its position, to the reply, delete,
 * approval and author-profile actions. Those handlers reach back through this adapter's activity
 * and listView to get the handler, dialog and input field they need.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.LayoutImageView;
import cn.ralrotra.client3313167.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseCommentAdapter {
    /**
     * The same list the owning view holds: CommentListUpdater passes its comment list here, so
     * items it adds or CommentFadeListener removes show after notifyDataSetChanged.
     */
    ArrayList comments;
    BaseActivity activity;
    /**
     * Package-visible so the click listeners and approval runnables can reach the owning view's
     * handler, progress dialog and input field.
     */
    final WeShopCommentListView listView;
    private int avatarSize;
    private LayoutInflater inflater;

    public CommentAdapter(WeShopCommentListView view, BaseActivity context, AdapterConfig config, ArrayList list) {
        super(context, config, list);
        listView = view;
        activity = context;
        inflater = LayoutInflater.from(context);
        comments = list;
        // Avatar edge converted from 40 dp, used both for the size in the requested image URL and
        // for the size passed to the loader.
        avatarSize = DensityUtils.dipToPx(context, 40.0F);
    }

    @Override
    public final int getCount() {
        return comments.size();
    }

    @Override
    public final Object getItem(int index) {
        return comments.get(index);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is the position itself, so an id follows the slot, not the comment, when
        // items are removed.
        return position;
    }

    @Override
    public final View getItemView(int pos, View convertView, ViewGroup group) {
        Comment comment = (Comment) comments.get(pos);
        // A null comment or a null avatarUrl leaves the row unbound and returns convertView as
        // passed in, which may be null. The list is raw, so every element must be a Comment for
        // the cast above.
        if (comment != null && comment.avatarUrl != null) {
            CommentViewHolder commentViewHolder;
            // A recycled view with no tag is treated as new and inflated, since binding needs the
            // holder.
            if (convertView == null || convertView.getTag() == null) {
                convertView = inflater.inflate(R.layout.comment_item, null);
                commentViewHolder = new CommentViewHolder(listView);
                commentViewHolder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
                commentViewHolder.authorView = (TextView) convertView.findViewById(R.id.author);
                commentViewHolder.sexView = (ImageView) convertView.findViewById(R.id.sex);
                commentViewHolder.dateView = (TextView) convertView.findViewById(R.id.postdate);
                commentViewHolder.messageView = (TextView) convertView.findViewById(R.id.message);
                commentViewHolder.replyView = (ImageView) convertView.findViewById(R.id.reply);
                commentViewHolder.deleteView = (TextView) convertView.findViewById(R.id.like);
                commentViewHolder.imagesView = (LayoutImageView) convertView.findViewById(R.id.layout);
                commentViewHolder.approvalCountView = (TextView) convertView.findViewById(R.id.pin_count);
                commentViewHolder.approvalLayout = (LinearLayout) convertView.findViewById(R.id.approval_layout);
                // Storing the holder in the tag lets later binds of this view skip the
                // findViewById lookups.
                convertView.setTag(commentViewHolder);
            } else {
                commentViewHolder = (CommentViewHolder) convertView.getTag();
            }
            // In mode 222 the approval counter replaces the reply button; e.g. approvalCount 3
            // shows the comment_ding string followed by a space and 3.
            if (WeShopCommentListView.getRequest(listView).actionType == 222) {
                commentViewHolder.approvalLayout.setVisibility(View.VISIBLE);
                commentViewHolder.replyView.setVisibility(View.GONE);
                commentViewHolder.approvalCountView.setText(activity.getResources().getString(R.string.comment_ding) + " " + comment.approvalCount);
            } else {
                commentViewHolder.replyView.setVisibility(View.VISIBLE);
                commentViewHolder.approvalLayout.setVisibility(View.GONE);
            }
            // Each branch below sets visibility both ways, so a recycled row never keeps the
            // previous comment's images, avatar or text.
            if (comment.images != null && comment.images.size() > 0) {
                commentViewHolder.imagesView.setVisibility(View.VISIBLE);
                commentViewHolder.imagesView.setImageResource(activity, comment.images);
            } else {
                commentViewHolder.imagesView.setVisibility(View.GONE);
            }
            // avatarUrl is known non-null here, and an empty one hides the avatar. nickName, date
            // and content are compared with no null check, so they must be non-null.
            if (!comment.avatarUrl.equals("")) {
                commentViewHolder.avatarView.setVisibility(View.VISIBLE);
                // The URL asks for the same avatarSize square that the loader is then given, with
                // activity.defaultImage passed in the same call.
                String url = AppUtils.buildImageUrl(activity, comment.avatarUrl, avatarSize, avatarSize);
                activity.imageLoader.loadImage(activity, url, commentViewHolder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
            } else {
                commentViewHolder.avatarView.setVisibility(View.GONE);
            }
            if (!comment.nickName.equals("")) {
                commentViewHolder.authorView.setVisibility(View.VISIBLE);
                commentViewHolder.authorView.setText(comment.nickName);
            } else {
                commentViewHolder.authorView.setVisibility(View.GONE);
            }
            // A sex of 0 hides the icon, 1 shows the male drawable and any other value the femail
            // drawable.
            if (comment.sex != 0) {
                commentViewHolder.sexView.setVisibility(View.VISIBLE);
                if (comment.sex == 1) {
                    commentViewHolder.sexView.setImageResource(R.drawable.male);
                } else {
                    commentViewHolder.sexView.setImageResource(R.drawable.femail);
                }
            } else {
                commentViewHolder.sexView.setVisibility(View.GONE);
            }
            if (!comment.date.equals("")) {
                commentViewHolder.dateView.setVisibility(View.VISIBLE);
                commentViewHolder.dateView.setText(comment.date);
            } else {
                commentViewHolder.dateView.setVisibility(View.GONE);
            }
            if (!comment.content.equals("")) {
                commentViewHolder.messageView.setVisibility(View.VISIBLE);
                commentViewHolder.messageView.setText(comment.content);
            } else {
                commentViewHolder.messageView.setVisibility(View.GONE);
            }
            // Only deletable comments show this control and get its listener with the row
            // position.
            if (comment.deletable) {
                commentViewHolder.deleteView.setVisibility(View.VISIBLE);
                commentViewHolder.deleteView.setOnClickListener(new LikeClickListener(this, comment, pos));
            } else {
                commentViewHolder.deleteView.setVisibility(View.GONE);
            }
            // Listeners are recreated on every bind so they point at this row's current comment
            // and position, not at what the recycled view showed before.
            commentViewHolder.replyView.setOnClickListener(new ReplyClickListener(this, comment, pos));
            commentViewHolder.approvalLayout.setOnClickListener(new CommentApprovalClickListener(this, comment, commentViewHolder));
            commentViewHolder.avatarView.setOnClickListener(new CommentAuthorClickListener(this, comment));
        }
        return convertView;
    }
}
