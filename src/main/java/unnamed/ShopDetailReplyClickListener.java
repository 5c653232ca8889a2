/*
 * Starts a reply to one comment. It restyles and focuses the page's reply box, fills it with an
 * "@name:" prefix with the cursor at the end, and asks for the keyboard. It then stores the
 * comment's replyId and commentId on the page. The item and position are captured when the row is
 * bound, so the position must still index the adapter's list at click time.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

final class ShopDetailReplyClickListener implements View.OnClickListener
{
	// 当前操作对象的位置
	private int position;

	// 父类
	private ShopDetailCommentAdapter adapter;

	// 当前对象
	private Comment item;

	/**
	 * 回复对应用户的评论
	 * 
	 * @param adapter 评论列表适配器
	 * @param item 回复对应的评论
	 * @param position 对应位置
	 */
	ShopDetailReplyClickListener(ShopDetailCommentAdapter adapter, Comment item, int position)
	{
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	/**
	 * 点击事件
	 */
	@Override
	public final void onClick(View v)
	{
		// 修改回复编辑框背景
		WeShopDetailPageView.getReplyEditText(adapter.detailView).setBackgroundResource(R.drawable.weshop_weight_background);

		// 获取焦点
		WeShopDetailPageView.getReplyEditText(adapter.detailView).requestFocus();

		// 构造要显示的回复信息
		WeShopDetailPageView.setReplyPrefix(adapter.detailView, "@" + item.nickName + ":");

		// The box text is read back from the page's stored prefix, so the box and the stored
		// prefix match exactly.
		WeShopDetailPageView.getReplyEditText(adapter.detailView).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailView));
		// The cursor goes after the prefix; "@" and ":" add 2, e.g. nickName "Tom" gives "@Tom:"
		// and selection 5.
		WeShopDetailPageView.getReplyEditText(adapter.detailView).setSelection(item.nickName.length() + 2);
		// The input manager is fetched from the reply box's context.
		InputMethodManager inputManager = (InputMethodManager) WeShopDetailPageView.getReplyEditText(adapter.detailView).getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// The keyboard is requested after focus moves to the reply box.
		inputManager.showSoftInput(WeShopDetailPageView.getReplyEditText(adapter.detailView), 0);
		// The ids are read from the list entry at the captured position, while the prefix uses the
		// captured item.
		WeShopDetailPageView.setReplyId(adapter.detailView, ((Comment) adapter.items.get(position)).replyId);
		WeShopDetailPageView.setCommentId(adapter.detailView, ((Comment) adapter.items.get(position)).commentId);
	}
}
