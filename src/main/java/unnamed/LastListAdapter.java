/*
 * Binds recent contact rows for the recent contacts view. Rows for contacts with a nonzero id are
 * inflated once and then reused through a LastListViewHolder tag. Each bind fills the name, unread
 * badge, last message, formatted time and avatar, and attaches a click listener holding the
 * current contact.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

// 最近联系人页的adapter
public final class LastListAdapter extends BaseCommentAdapter {

  private WeShopMessageLastListView listView;
  BaseActivity activity;
  private LayoutInflater inflater;
  private List items;

  public LastListAdapter(WeShopMessageLastListView listView, BaseActivity activity,
      AdapterConfig config, List items) {
    super(activity, config, items);
    this.listView = listView;
    this.activity = activity;

    inflater = LayoutInflater.from(activity);
    this.items = items;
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
  public final View getItemView(int i, View v, ViewGroup vg) {
    LastContact contact = (LastContact) items.get(i);

    // A contact with id 0 is not bound, and the incoming view is returned as it came.
    if (((LastContact) items.get(i)).id != 0L) {

      LastListViewHolder tag;
      if (v != null && v.getTag() != null) {
        tag = (LastListViewHolder) v.getTag();
      } else {
        v = inflater.inflate(2130903196, null);
        tag = new LastListViewHolder(listView);
        tag.avatar = (ImageView) v.findViewById(2131361890);
        tag.title = (TextView) v.findViewById(2131362436);
        tag.badge = (TextView) v.findViewById(2131362437);
        tag.messageText = (TextView) v.findViewById(2131362439);
        tag.timeText = (TextView) v.findViewById(2131362438);
        v.setTag(tag);
      }
      // 标题
      tag.title.setText(contact.name);

      // 未读消息数目
      if (contact.unreadCount == 0) {
        // INVISIBLE keeps the badge's space in the layout. Counts above 99 show as "99+", e.g. 150
        // gives "99+" while 7 gives "7".
        tag.badge.setVisibility(View.INVISIBLE);
      } else {
        tag.badge.setVisibility(View.VISIBLE);
        if (contact.unreadCount > 99) {
          tag.badge.setText("99+");
        } else {
          tag.badge.setText("" + contact.unreadCount);
        }
      }

      tag.messageText.setText(contact.lastMessage);

      // 格式化显示时间
      tag.timeText.setText("");
      // The time was emptied just before this, so a reused row shows no stale time when this
      // contact's time cannot be formatted.
      try {
        // Converts from the parse format to the display format. A null, empty or unparsable time
        // leaves the time blank.
        if (contact.time != null && !contact.time.equals("")) {
          tag.timeText.setText(WeShopMessageLastListView.getDisplayFormat(listView)
              .format(WeShopMessageLastListView.getParseFormat(listView).parse(contact.time)));
        }
      } catch (ParseException e) {
        e.printStackTrace();
      }

      // The avatar is requested with 0 for width, height and default image, unlike the history
      // rows, which pass their pixel size.
      activity.imageLoader.loadImage(activity,
          AppUtils.buildImageUrl(activity, contact.avatarUrl, 0, 0), tag.avatar, 0, 0, null, 0);
      // A new listener is set on every bind, so a reused row opens the contact it currently shows.
      v.setOnClickListener(new LastListItemClickListener(this, contact));
    }
    return v;
  }
}
