/*
 * Binds chat history rows for the history list view from a list of ChatMessage. A message with a
 * nonzero id is drawn in one of two layouts, chosen by fromSelf, and reused through a
 * HistoryViewHolder tag. Id 0 marks the load-more placeholder that HistoryRefreshRunnable keeps at
 * the top, and that row is rebuilt here unless a load is running.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class HistoryAdapter extends BaseAdapter {

  final WeShopMessageHistroyListView listView;

  /**
   * The two view type values must stay within 0 to 1, since getViewTypeCount returns 2.
   */
  private static final int typeSelf = 0;

  private static final int typeOther = 1;

  private int avatarSize;

  private LayoutInflater inflater;

  BaseActivity activity;
  ArrayList items;

  public HistoryAdapter(WeShopMessageHistroyListView listView, BaseActivity activity,
      ArrayList items) {
    super();
    this.listView = listView;
    this.activity = activity;
    this.items = items;
    inflater = LayoutInflater.from(activity);
    // Avatar edge in pixels for 48 dp, passed as both width and height to the image URL and the
    // loader.
    avatarSize = DensityUtils.dipToPx(activity, 48.0F);
  }

  @Override
  public final int getCount() {
    return items.size();
  }

  @Override
  public final Object getItem(int i) {
    return items.get(i);
  }

  @Override
  public final long getItemId(int i) {
    return i;
  }

  @Override
  public final int getItemViewType(int i) {
    ChatMessage message = (ChatMessage) items.get(i);
    return message.fromSelf ? typeSelf : typeOther;
  }

  @Override
  public final int getViewTypeCount() {
    return 2;
  }

  @Override
  public final View getView(int i, View v, ViewGroup vg) {
    ChatMessage message = (ChatMessage) items.get(i);

    // 真实的消息项
    if (message.id != 0L) {
      HistoryViewHolder tag;
      // A recycled view is reused only if it carries a holder. The placeholder row has no tag, so
      // a placeholder view handed back for a message row is replaced by a newly inflated row.
      if (v != null && v.getTag() != null) {
        tag = (HistoryViewHolder) v.getTag();
      } else {
        tag = new HistoryViewHolder(listView);
        View itemView;
        if (message.fromSelf) {
          itemView = View.inflate(activity, 2130903179, null);
        } else {
          itemView = View.inflate(activity, 2130903180, null);
        }

        tag.timeText = (TextView) itemView.findViewById(2131362309);
        tag.avatar = (ImageView) itemView.findViewById(2131362310);
        itemView.findViewById(2131362311);
        tag.contentText = (TextView) itemView.findViewById(2131362312);
        itemView.findViewById(2131362313);
        tag.image = (ImageView) itemView.findViewById(2131362314);
        itemView.setTag(tag);
        v = itemView;
      }

      // Avatar, text, time and listeners are set on every call, not only on inflation, because a
      // reused row still holds the values of the message it showed before.
      activity.imageLoader.loadImage(activity,
          AppUtils.buildImageUrl(activity, message.avatarUrl, avatarSize, avatarSize), tag.avatar,
          activity.defaultImage, avatarSize, avatarSize, null, 0);

      tag.avatar.setOnClickListener(new HistoryAvatarClickListener(this, message));
      if ((message.content != null) && (!message.content.equals(""))) {
        tag.contentText.setVisibility(View.VISIBLE);

        // The content text is capped at half the screen width, e.g. a screen 1080 pixels wide
        // gives 540.
        tag.contentText.setMaxWidth(activity.screenWidth * 1 / 2);

        tag.contentText.setText(message.content);

      } else {
        tag.contentText.setVisibility(View.GONE);
      }

      // HistoryRefreshRunnable empties the time of a message within 20 minutes of the previous
      // one, and an empty time hides the label here.
      if (!message.time.equals("")) {
        tag.timeText.setVisibility(View.VISIBLE);
        tag.timeText.setText(message.time);
      } else {
        tag.timeText.setVisibility(View.GONE);
      }

      // A productId of 0 means no linked product; otherwise a click opens the product overlay
      // through HistoryImageClickListener.
      if (message.productId == 0L) {
        tag.image.setVisibility(View.GONE);

      } else {
        tag.image.setVisibility(View.VISIBLE);

        tag.image.setOnClickListener(new HistoryImageClickListener(this, message));

      }
    }
    // 加载更多的占位项
    else if (v == null || v.getTag() != null || !WeShopMessageHistroyListView.isLoading(listView)) {
      // While a load is running, an incoming load-more row is returned as is. Otherwise, or
      // without one, the row is built.
      v = inflater.inflate(2130903098, null);

      v.findViewById(2131361858).setVisibility(View.VISIBLE);
      v.findViewById(2131362041).setVisibility(View.GONE);
      v.findViewById(2131362056).setVisibility(View.GONE);
      v.findViewById(2131362044).setVisibility(View.GONE);
      v.findViewById(2131362045).setVisibility(View.GONE);
      v.findViewById(2131362043).setVisibility(View.GONE);
      v.findViewById(2131362008).setVisibility(View.GONE);

      v.setOnClickListener(new HistoryLoadMoreClickListener(this));
    }

    return v;
  }
}
