/*
 * Adapts the grid view's post items into square image cells. Each cell is a MyGridImageView sized
 * to the grid's cell size and filled through the activity's image loader. Each cell also gets a
 * GridCardClickListener that reloads the grid filtered by that post.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.MyGridImageView;
import cn.ralrotra.client3313167.view.CListGridView;

import java.util.ArrayList;

public final class GridCardAdapter extends BaseAdapter {
	final CListGridView gridView;
	/**
	 * Taken from getPostItems at construction; GridRefreshTask reassigns it before notifying on
	 * later pages.
	 */
	ArrayList cards;
	private BaseActivity activity;

	GridCardAdapter(CListGridView gridView, BaseActivity activity) {
		this.gridView = gridView;
		this.cards = CListGridView.getPostItems(gridView);
		this.activity = activity;
	}

	@Override
	public final int getCount() {
		return this.cards.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.cards.get(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		MyGridImageView imageView = null;
		if (view == null) {
			// With no recycled view, a null item yields a null view rather than a new cell.
			if ((PostItem) this.cards.get(position) == null) {
				return imageView;
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) view;
		}
		PostItem postItem = (PostItem) this.cards.get(position);
		// Only one size goes to buildImageUrl and 0 goes to the loader as the second size, unlike
		// GridImageAdapter, which passes the cell size twice.
		this.activity.imageLoader
				.loadImage(activity,
						AppUtils.buildImageUrl(activity, postItem.imageUrl,
								CListGridView.getCellSize(gridView)), imageView, this.activity.defaultImage,
						CListGridView.getCellSize(gridView), 0, null, 0);
		imageView.setClickable(true);
		// A new listener is attached on every bind, so a recycled cell opens the post now at this
		// position.
		imageView.setOnClickListener(new GridCardClickListener(this, postItem));
		return imageView;
	}
}
