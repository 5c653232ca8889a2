/*
 * Plain fields, filled by ShopDetailCommentAdapter.getView right after a row is inflated and read
 * back from the tag when the row is reused. The constructor takes the adapter but keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.component.LayoutImageView;

/**
 * Child views of one comment row, cached as the row's tag.
 */
final class ShopDetailCommentViewHolder extends Object
{
	// 子栏
	ImageView avatarView; // 头像
	TextView nameView; // 姓名
	ImageView levelIconView; // 等级图标
	TextView timeView; // 时间
	TextView contentView; // 评论内容
	/**
	 * Clicking actionIconView starts a reply.
	 */
	ImageView actionIconView; // 操作按钮，删除或回复
	TextView deleteView; // 删除
	LayoutImageView imagesView; // 晒单图片

	ShopDetailCommentViewHolder(ShopDetailCommentAdapter adapter)
	{

	}
}
