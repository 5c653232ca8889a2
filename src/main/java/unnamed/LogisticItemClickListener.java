/*
 * Marks the clicked logistic item as the only selected one and redraws the item list through the
 * logistic view. It then starts LogisticFetchTask on a new thread to load that item's data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopLogisticView;

import java.util.List;

/**
 * 物流信息列表项目点击事件
 * 
 */
public final class LogisticItemClickListener implements View.OnClickListener
{
	// 父视图
	final WeShopLogisticView logisticView;

	// 名目列表
	private List items;

	// 当前项目
	final ActionItem item;

	/**
	 * 物流列表项目点击事件，选择列表项目,后台请求数据并刷新列表
	 * 
	 * @param rootView 物流视图
	 * @param items 项目列表
	 * @param item 被点击的项目
	 */
	public LogisticItemClickListener(WeShopLogisticView rootView, List items, ActionItem item)
	{
		this.logisticView = rootView;
		this.items = items;
		this.item = item;
	}

	/**
	 * 列表项目点击事件
	 */
	@Override
	public final void onClick(View v)
	{
		// 勾选对应项目
		for (int i = 0; i < items.size(); i++)
		{
			((ActionItem) items.get(i)).selected = false;
		}
		// Every listed item is cleared first, so only the clicked item stays selected; each list
		// element is cast to ActionItem.
		item.selected = true;

		// 刷新列表
		logisticView.showItems(items, WeShopLogisticView.getItemLayout(logisticView));

		// 后台请求并显示物流信息
		new Thread(new LogisticFetchTask(this)).start();
	}
}
