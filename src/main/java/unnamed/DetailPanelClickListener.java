/*
 * Handles the detail page's bottom button in two modes. While the buy panel is hidden, it shows
 * the panel, turns its arrow and starts a slide task. Otherwise it builds a buy action and hands
 * it to ActionNavigator.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class DetailPanelClickListener implements View.OnClickListener
{
	// 父对象
	private WeShopDetailPageView pageView;
	
	/**
	 *  构造函数
	 * @param pageView 父对象
	 */
	public DetailPanelClickListener(WeShopDetailPageView pageView)
	{
		this.pageView = pageView;
	}

	/**
	 * 底部状态栏的按钮点击后调用,隐藏时展开状态栏,否则处理立即购买
	 */
	@Override
	public final void onClick(View v)
	{
		if (WeShopDetailPageView.isBuyPanelHidden(pageView))
		{
			// 显示状态栏
			WeShopDetailPageView.getBuyPanel(pageView).setVisibility(View.VISIBLE);
			// View.setRotation exists only from Honeycomb on, so older devices show the panel
			// without turning the arrow.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getBuyPanelArrow(pageView).setRotation(180f);
			}

			// 状态栏滑动任务
			WeShopDetailSlideTask slide = new WeShopDetailSlideTask(pageView);

			// 滑动
			slide.execute(new Integer[] { Math.abs(WeShopDetailPageView.getBuyPanel(pageView).getHeight()), 15 });
		}
		else
		{
			// 判断网络连接状态
			if (!DensityUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(pageView)))
			{
				// With no network, the click returns without building or navigating any action.
				return;
			}
			// Appends SkuID and BuyCount as query pairs to the page action's parameter; for SKU 5
			// and count 2 it ends in "&SkuID=5&BuyCount=2".
			String buyParam = WeShopDetailPageView.getBuyAction(pageView).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(pageView) + "&BuyCount="
					+ WeShopDetailPageView.getBuyCountView(pageView).getValue();

			ActionItem action = new ActionItem();
			action.actionType = 230;
			action.actionParam = buyParam;
			ActionNavigator.navigate(WeShopDetailPageView.getActivity(pageView), action, null);
		}
	}
}
