/*
 * Adapts the grid view's feed items into square image cells. Each cell is a MyGridImageView of the
 * grid's cell size, loaded through the activity's image loader with an image URL built for that
 * size in both dimensions. Each cell is then given a GridImageClickListener for its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.MyGridImageView;
import cn.ralrotra.client3313167.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	/**
	 * Taken from getFeedItems at construction; GridRefreshTask reassigns it on later pages before
	 * calling notifyDataSetChanged.
	 */
	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	GridImageAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		this.items = CListGridView.getFeedItems(gridView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		MyGridImageView imageView = null;
		FeedItem item = (FeedItem) this.items.get(position);
		if (view == null) {
			// With no recycled view, a null item yields a null view rather than a new cell.
			if (item == null) {
				return imageView;
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) view;
		}
		this.activity.imageLoader.loadImage(
				this.activity,
				AppUtils.buildImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView),
						CListGridView.getCellSize(gridView)), imageView, this.activity.defaultImage,
				CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView),
				null, 0);
		imageView.setClickable(true);
		// A new listener is attached on every bind, so a recycled cell acts on the item now at
		// this position.
		imageView.setOnClickListener(new GridImageClickListener(this, item));
		return imageView;
	}
}
