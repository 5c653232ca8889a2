/*
 * Opens a commenter's personal page by navigating with an action whose parameter carries the
 * comment's user id as hpUid. A comment whose user id is not positive ignores the click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

/**
 * 个人资料点击
 * 
 */
final class UserProfileClickListener implements View.OnClickListener
{
	// 当前适配器对象
	private ShopDetailCommentAdapter adapter;

	// 当前评论对象
	private Comment item;

	/**
	 * 用户资料点击处理
	 * 
	 * @param adapter 评论列表适配器
	 * @param item 当前点击对应的评论对象
	 */
	UserProfileClickListener(ShopDetailCommentAdapter adapter, Comment item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * 点击个人信息后启动个人中心并传递对应的用户ID
	 */
	@Override
	public final void onClick(View v)
	{
		// 判断是否存在用户ID
		if (item.userId > 0L)
		{
			// 构造跳转链接
			ActionItem action = new ActionItem();
			action.actionType = 200009;
			// For user 42 the parameter is "&hpUid=42".
			action.actionParam = "&hpUid=" + item.userId;
			ActionNavigator.navigate(WeShopDetailPageView.getActivity(adapter.detailView), action, null);
		}
	}
}
