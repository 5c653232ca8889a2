/*
 * Plain holder of one dynamic row's child views, with a LayoutImageView for pictures where
 * DynamicTextHolder has a count view. The constructor ignores the view it is given, so every field
 * starts null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.component.LayoutImageView;
import cn.ralrotra.client3313167.component.RoundImageView;
import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

public final class DynamicViewHolder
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
	LayoutImageView imagesView; // 图片列表

	DynamicViewHolder(WeShopFriendDynamicView view)
	{

	}
}
