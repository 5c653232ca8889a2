/*
 * Caches the views of one inflated message row, so HistoryAdapter can rebind them from the row's
 * tag without looking them up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public final class HistoryViewHolder {

  // 头像
  ImageView avatar;

  // 时间
  TextView timeText;

  // 聊天内容
  TextView contentText;

  // 关联商品图标
  ImageView image;

  HistoryViewHolder(WeShopMessageHistroyListView listView) {}
}
