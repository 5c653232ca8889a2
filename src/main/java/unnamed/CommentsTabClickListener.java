/*
 * Click handler for a product detail page's first tab; setTab on the held page does the switching,
 * as it does for the buyers tab's index 2.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

/**
 * 商品详情页面标签栏点击事件监听
 * 
 */
public final class CommentsTabClickListener implements View.OnClickListener
{
	// 父对象
	private WeShopDetailPageView pageView;

	/**
	 * 构造函数
	 * 
	 * @param pageView 父对象
	 */
	public CommentsTabClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}

	/**
	 * 商品详情页面标签栏点击,切换到第一个标签
	 */
	@Override
	public final void onClick(View v)
	{
		// Always returns to tab 0, whichever view was clicked.
		pageView.setTab(0);
	}
}
