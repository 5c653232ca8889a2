/*
 * Binds the image list shared with the grid view to image cells. Each new cell is a grid image
 * view as wide as a column and 30 pixels taller, so a 200 px column gives 200 by 230. Its picture
 * is loaded through the activity's image loader at column width, and the cell is wired so that a
 * tap reloads the grid for that image.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.MyGridImageView;
import cn.ralrotra.client3313167.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	final CListGridImgTxtView view;
	/**
	 * Holds the list object that the view returns, so in-place clears and appends on that list
	 * show here after notifyDataSetChanged.
	 */
	ArrayList images;
	private BaseActivity activity;

	ImageGridAdapter(CListGridImgTxtView view, BaseActivity activity) {
		this.view = view;
		this.images = CListGridImgTxtView.getImages(view);
		this.activity = activity;
	}

	public final int getCount() {
		return this.images.size();
	}

	public final Object getItem(int position) {
		return this.images.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup viewgroup) {
		MyGridImageView imageView = null;
		// Only a fresh cell is sized and configured. A recycled cell keeps the settings it was
		// given when it was created.
		if (convertView == null) {
			PostItem image = (PostItem) this.images.get(position);
			if (image == null) {
				imageView = null;
				return imageView;
			}

			imageView = new MyGridImageView(this.activity, true);

			(imageView).setLayoutParams(new AbsListView.LayoutParams(
					CListGridImgTxtView.getColumnWidth(this.view), CListGridImgTxtView
							.getColumnWidth(this.view) + 30));
			(imageView).setAdjustViewBounds(false);
			(imageView).setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// The image is loaded on every bind, for fresh and recycled cells alike.
		PostItem image = (PostItem) images.get(position);
		this.activity.imageLoader.loadImage(this.activity, AppUtils
				.buildImageUrl(this.activity, image.imageUrl, CListGridImgTxtView
						.getColumnWidth(this.view)), (ImageView) imageView,
				this.activity.defaultImage, CListGridImgTxtView
						.getColumnWidth(this.view), 0, null, 0);

		imageView.setClickable(true);
		// A new listener on every bind ties the cell to the post at its current position.
		imageView.setOnClickListener(new ImageClickListener(this, image));

		return imageView;
	}
}
