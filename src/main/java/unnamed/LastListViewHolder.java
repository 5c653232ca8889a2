/*
 * Caches the views of one inflated contact row, so LastListAdapter can rebind them from the row's
 * tag without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

public final class LastListViewHolder {

  // 头像
  ImageView avatar;

  // 未读数
  TextView badge;

  // 标题
  TextView title;

  TextView messageText;

  TextView timeText;

  LastListViewHolder(WeShopMessageLastListView listView) {}
}
