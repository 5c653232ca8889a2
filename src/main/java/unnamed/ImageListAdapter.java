/*
 * Feeds a list of full-width images, one URL string per position from the list given to the
 * constructor. Each row is an inflated ImageView sized to the screen width at a 739/1000 height
 * ratio. The activity's image loader fills it, showing the default image first.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

import java.util.List;

/**
 * 图文详情列表适配器
 * 
 */
public final class ImageListAdapter extends BaseAdapter
{
	// 布局管理器
	private LayoutInflater inflater;

	// 数据源
	private List urls;

	// 父视图
	private WeShopDetailPageView detailView;

	/**
	 * 构造函数
	 * 
	 * @param pageView 商品详细页面
	 * @param urls 图片列表
	 */
	public ImageListAdapter(WeShopDetailPageView pageView, List urls)
	{
		this.detailView = pageView;
		this.urls = urls;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(pageView));
	}

	/**
	 * 获取图片数量
	 */
	@Override
	public final int getCount()
	{
		// The list is held by reference, so its current size is the row count.
		return urls.size();
	}

	/**
	 * 通过位置获取图片的Uri
	 */
	@Override
	public final Object getItem(int position)
	{
		return urls.get(position);
	}

	/**
	 * 通过位置获取图片标识
	 */
	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	/**
	 * 获取某项布局
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		ImageView imageView;
		// A new row stores its ImageView in the tag, so the lookup and sizing below run once per
		// inflated row.
		if (view == null)
		{
			// 建立图片视图，并引用
			view = inflater.inflate(R.layout.fo_list_item_image, null);

			// 查找并缓存视图
			imageView = (ImageView) view.findViewById(R.id.fo_image_list_item_image);

			// 设置尺寸
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(detailView).screenWidth;
			// Height is 739/1000 of the screen width with integer division: a width of 1080 gives
			// 798120 / 1000 = 798.
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(imageView);
		}
		else
		{
			// A recycled row must have been inflated here, since its tag is cast straight to
			// ImageView.
			imageView = (ImageView) view.getTag();
		}

		// 运行后台任务，显示图片
		WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView), AppUtils.buildImageUrl(WeShopDetailPageView.getActivity(detailView),
				(String) urls.get(position), WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth * 739 / 1000),
				imageView, WeShopDetailPageView.getActivity(detailView).defaultImage, WeShopDetailPageView.getActivity(detailView).screenWidth, WeShopDetailPageView.getActivity(detailView).screenWidth
						* 739 / 1000, null, 0);
		return view;
	}
}
