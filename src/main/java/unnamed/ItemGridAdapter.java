/*
 * Binds the feed item list to grid cells in one of two layouts. Items whose style type is 1 get an
 * inflated detailed cell with a thumbnail, subject, tab-coloured info strip, prices and a flag
 * label. Every other item gets a plain image, title and summary cell built in code. Both layouts
 * are recycled through holders kept as view tags, and the holder's class decides whether a
 * recycled view fits the layout needed. Widths come from the grid's column width minus 20 dip, and
 * taps go to a thumb click listener for the item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.MyGridImageTextItem;
import cn.ralrotra.client3313167.view.CListGridImgTxtView;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter {
	private CListGridImgTxtView view;
	BaseActivity activity;
	/**
	 * Shares the list object from the grid view until updateItems or an outside assignment swaps
	 * it.
	 */
	ArrayList items;
	private LayoutInflater inflater;

	ItemGridAdapter(CListGridImgTxtView view, BaseActivity activity) {
		this.view = view;
		this.items = CListGridImgTxtView.getItems(view);
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Swaps in a new list and redraws; later changes to the old list no longer show.
	 */
	public final void updateItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		boolean detailedCell = false;

		View ret = convertView;
		// This is the inner width for images and panels. For example, a 300 px column where 20 dip
		// comes to 40 px gives w = 260.
		int w = CListGridImgTxtView.getColumnWidth(this.view)
				- DensityUtils.dipToPx(this.activity, 20.0F);

		FeedItem item = (FeedItem) items.get(position);
		// A null entry yields a null cell.
		if (item == null) {
			ret = null;
			return ret;
		}

		// style type 1 uses the detailed grid cell, anything else the plain image/text cell
		if (item.style != null && item.style.type != 0) {
			switch (item.style.type) {
			case 1:
				GridItemHolder holder = null;
				// A recycled view that holds a plain-cell holder is not reused here; a fresh
				// detailed cell is inflated instead.
				if (convertView != null && convertView.getTag() != null
						&& (convertView.getTag() instanceof GridItemHolder)) {
					holder = (GridItemHolder) convertView.getTag();
				} else {
					AppUtils.log("CListGridImageTxtActivity new holder");
					holder = new GridItemHolder(this, (byte) 0);
					convertView = inflater
							.inflate(R.layout.layout_item_grid, null);
					holder.thumb = (ImageView) convertView
							.findViewById(R.id.imageListChannelThumb);
					holder.subject = (TextView) convertView
							.findViewById(R.id.textGridSubject);
					holder.infoLayout = (RelativeLayout) convertView
							.findViewById(R.id.layoutGridListInformation);
					holder.flagText = (TextView) convertView
							.findViewById(R.id.txtGridFlagText);
					holder.mainPrice = (TextView) convertView
							.findViewById(R.id.price_main);
					holder.secondPrice = (TextView) convertView
							.findViewById(R.id.price_second);
					// Sizes are set only when the cell is inflated. The thumb is w by w, and the
					// info strip is w wide and w/4 + 10 high, so w = 260 gives a 260 by 260 thumb
					// and a 260 by 75 strip.
					holder.thumb.getLayoutParams().width = w;
					holder.thumb.getLayoutParams().height = w;
					holder.infoLayout.getLayoutParams().width = w;
					holder.infoLayout.getLayoutParams().height = w / 4 + 10;

					convertView.setTag(holder);
				}

				// The thumb field only decides visibility; the image loaded comes from
				// item.imageUrl.
				if (!item.style.detail.thumb.equals("")) {
					holder.thumb.setVisibility(View.VISIBLE);
					this.activity.imageLoader.loadImage(this.activity,
							AppUtils.buildImageUrl(this.activity, item.imageUrl, w, w),
							holder.thumb, this.activity.defaultImage, w, w, null, 0);
				} else
					holder.thumb.setVisibility(View.GONE);

				// The subject is rendered as HTML, and an empty subject hides its view.
				if (!item.style.detail.subject.equals("")) {
					holder.subject.setVisibility(View.VISIBLE);
					holder.subject.setText(Html.fromHtml(item.style.detail.subject));
				} else {
					holder.subject.setVisibility(View.GONE);
				}

				// The strip background is looked up by the drawable name tab_ plus the index. A
				// result of 0 means no such resource exists, and a LoadTextTask is run for the
				// strip instead.
				if (item.style.detail.tabIndex != 0) {
					int tabBackground = DensityUtils.getDrawableId(this.activity,
							"tab_" + item.style.detail.tabIndex);
					if (tabBackground == 0) {
						new LoadTextTask(this.activity, holder.infoLayout, "tab_"
								+ item.style.detail.tabIndex).execute();
					} else {
						holder.infoLayout.setBackgroundResource(tabBackground);
					}
				} else {
					// Tab index 0 falls back to the action bar background, which also resets a
					// recycled strip.
					holder.infoLayout
							.setBackgroundResource(R.drawable.actionbar_bg);
				}

				// Only the exact string "0" hides the main price, so an empty price still shows.
				if (!item.style.detail.price.equals("0")) {
					holder.mainPrice.setVisibility(View.VISIBLE);
					String amount;
					// The price_area string picks the format. A value of "0" prefixes the raw
					// price with the pre string. A value of "2" appends a fixed character to the
					// formatted amount. Any other value prefixes the formatted amount with the pre
					// string.
					if (this.activity.getString(R.string.price_area)
							.equals("0")) {
						holder.mainPrice.setText(this.activity.getString(R.string.pre)
								+ item.style.detail.price);
					} else if (this.activity.getString(R.string.price_area)
							.equals("2")) {
						amount = DensityUtils.formatAmount(item.style.detail.price);
						holder.mainPrice.setText(amount
								+ "\u5186");
					} else {
						amount = DensityUtils.formatAmount(item.style.detail.price);
						holder.mainPrice.setText(this.activity.getString(R.string.pre)
								+ amount);
					}

				} else {
					holder.mainPrice.setVisibility(View.GONE);
				}

				// The original price shows only when it is neither "0" nor empty.
				if ((!item.style.detail.originalPrice.equals("0") && !item.style.detail.originalPrice
						.equals(""))) {
					holder.secondPrice.setVisibility(View.VISIBLE);
					holder.secondPrice.setText(this.activity.getString(R.string.pre)
							+ item.style.detail.originalPrice);
					// strike-through
					holder.secondPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					holder.secondPrice.setVisibility(View.GONE);
				}

				if (item.style.detail.tabIndex != 0) {

					// Tabs 1 to 4 each map to a fixed colour, and any other non-zero index reuses
					// the colour of tab 3.
					switch (item.style.detail.tabIndex) {
					case 1:
						holder.flagColor = -7500403;
						break;
					case 2:
						holder.flagColor = -11499221;
						break;
					case 3:
						holder.flagColor = -48636;
						break;
					case 4:
						holder.flagColor = -15424599;
						break;
					default:
						holder.flagColor = -48636;
						break;
					}
				} else {
					// Tab 0 has no colour, as in a new cell, also when the cell is recycled.
					holder.flagColor = 0;
				}

				// The flag label takes the colour chosen by the switch above, so this step has to
				// come after it.
				if (!item.style.detail.flagText.equals("")) {
					holder.flagText.setVisibility(View.VISIBLE);
					holder.flagText.setBackgroundColor(holder.flagColor);
					holder.flagText.setText(item.style.detail.flagText);
				} else {
					holder.flagText.setVisibility(View.GONE);
				}

				// Touch and click listeners are replaced on every bind so that a recycled cell
				// acts for its current item.
				convertView.setOnTouchListener(new ItemTouchListener(this));
				convertView.setBackgroundColor(this.activity.getResources()
						.getColor(
								R.color.grid_list_background_color));
				convertView.setOnClickListener(new ThumbClickListener(this, item));

				ret = convertView;
				detailedCell = true;
				break;
			default:
				break;
			}

		}

		// This branch is reached for items with no style, with style type 0, or with any type
		// other than 1.
		if (!detailedCell) {
			ImageTextHolder holder = null;
			// ret is still convertView at this point, so a recycled plain cell is reused, while a
			// recycled detailed cell is replaced.
			if (ret != null && ret.getTag() != null && (ret.getTag() instanceof ImageTextHolder)) {
				holder=(ImageTextHolder)ret.getTag();
			} else {
				holder = new ImageTextHolder(this, (byte) 0);
				// The plain cell is built in code at the inner width w rather than inflated.
				ret = new MyGridImageTextItem(this.activity,
						w, true);
				holder.image = ((MyGridImageTextItem) ret).imageView;
				holder.title = ((MyGridImageTextItem) ret).titleView;
				holder.summary = ((MyGridImageTextItem) ret).summaryView;
				ret.setTag(holder);
			}

			// Layout params are set on every bind, at the full column width and wrap-content
			// height.
			ret.setLayoutParams(new AbsListView.LayoutParams(
					CListGridImgTxtView.getColumnWidth(this.view), AbsListView.LayoutParams.WRAP_CONTENT));
			ret.setClickable(true);

			holder.image.setAdjustViewBounds(false);
			holder.image.setScaleType(ImageView.ScaleType.CENTER);
			holder.title.setText(Html.fromHtml(item.title));
			holder.summary.setText(Html.fromHtml(item.summary));
			// The image is requested at 90 percent of w; for w = 260 that is (int)(260 × 0.9) =
			// 234 px.
			this.activity.imageLoader.loadImage(this.activity,
					AppUtils.buildImageUrl(this.activity, item.imageUrl,
							(int) (w * 0.9)), holder.image,
					this.activity.defaultImage,
					(int) (w * 0.9), 0, null, 0);
			// In plain cells only the image gets the click listener.
			holder.image.setOnClickListener(new ThumbClickListener(this, item));

		}
		return ret;
	}
}
