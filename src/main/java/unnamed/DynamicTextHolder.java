/*
 * Plain holder of one dynamic row's child views, with a count text view where DynamicViewHolder
 * has an image list. The constructor ignores its argument, so each field starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.component.RoundImageView;
import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

public final class DynamicTextHolder
{
	// 子栏
	RoundImageView avatarView; // 头像
	TextView nameView; // 姓名
	TextView timeView; // 时间
	TextView contentView; // 内容
	TextView titleView; // 标题
	LinearLayout likeLayout; // 点赞列表
	LinearLayout commentLayout; // 评论列表
	ImageView moreIcon; // 点赞及评论图标
	TextView countView;

	DynamicTextHolder(WeShopFriendDynamicView view)
	{

	}
}
