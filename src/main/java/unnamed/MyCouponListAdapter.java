/*
 * Binds the activity's coupon list to rows: getCount, getItem and getView all read the same shared
 * list by position. getView inflates or reuses one of three layouts, chosen by type and recordId,
 * then fills it from the CouponData. Each branch checks the recycled view's tag class before
 * reuse, builds a fresh holder otherwise, and resets text and visibility on each bind. Detail rows
 * get new click listeners that carry this adapter and the coupon.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.MyCouponActivity;
import cn.ralrotra.client3313167.R;

import java.util.ArrayList;

/**
 * Coupon list adapter. It picks one of three row layouts from the coupon type and from whether
 * recordId is zero.
 */
public final class MyCouponListAdapter extends BaseAdapter {
	/**
	 * Every entry in coups must be a CouponData, because getView casts each item to it.
	 */
	public MyCouponListAdapter(MyCouponActivity act, Context context,
			ArrayList coups) {
		// The list is kept as given, not copied. The caller must call notifyDataSetChanged after
		// changing it.
		activity = act;
		coupons = coups;
		this.context = context;
		// The inflater comes from the given context, not from the activity.
		inflater = LayoutInflater.from(this.context);
	}

	public int getCount() {
		// An empty list gives 0 rows, so the list never calls getView.
		return coupons.size();
	}

	public Object getItem(int position) {
		// Returns the raw element, which callers cast to CouponData as getView does.
		return coupons.get(position);
	}

	/**
	 * The row id is the position, so ids move when items are added or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Types 1 and 3 share layouts and type 2 has its own. A recordId of 0 gives the short row; any
	 * other value gives the detail row with two actions. Other types return the given view
	 * unchanged, which may be null.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		CouponData cp = (CouponData) coupons.get(position);
		CouponSimpleViewHolder couponSimpleViewHolder;
		CouponDetailViewHolder couponDetailViewHolder;
		CouponViewHolder couponViewHolder;
		// For example, a type 3 coupon with recordId 0 takes coupon_list_item with the icon_11
		// drawable. A type 2 coupon with recordId 5 takes coupon_list_detail_item with the shop
		// listeners.
		switch (cp.type) {
		case 1:
		case 3:
			// Only recordId 0 gives the short row. Any other value, negative included, goes to the
			// detail branch.
			if (cp.recordId == 0) {
				// A recycled view is reused only if its tag is the matching holder class. The
				// layouts have different children, so a holder of another class would point at
				// missing views.
				if (view != null && view.getTag() != null
						&& (view.getTag() instanceof CouponViewHolder)) {
					couponViewHolder = (CouponViewHolder) view.getTag();
				} else {
					couponViewHolder = new CouponViewHolder(activity);
					// Inflating with a null parent gives the row no layout params from the list.
					view = inflater.inflate(R.layout.coupon_list_item, null);
					// The holder caches each child once, so later binds of this row skip
					// findViewById.
					couponViewHolder.icon = (ImageView) view.findViewById(R.id.magic);
					couponViewHolder.title = (TextView) view.findViewById(R.id.title);
					couponViewHolder.subtitle = (TextView) view.findViewById(R.id.company);
					couponViewHolder.badge = (TextView) view.findViewById(R.id.badge);
					couponViewHolder.expiry = (TextView) view.findViewById(R.id.expiry);
					view.setTag(couponViewHolder);
				}
				couponViewHolder.title.setText(cp.name);
				if (cp.company != null) {
					couponViewHolder.subtitle.setText(cp.company.getName());
				}
				// The badge is hidden when there is no badge info, so a reused row does not show
				// an old label.
				if (cp.badgeInfo != null) {
					couponViewHolder.badge.setVisibility(View.VISIBLE);
					// The string at this resource id is formatted with one argument, the badge
					// label.
					couponViewHolder.badge.setText(String.format(activity
							.getResources()
							.getString(2131165670),
							new Object[] { cp.badgeInfo.label }));
				} else {
					// GONE also frees the badge's space in the row.
					couponViewHolder.badge.setVisibility(View.GONE);
				}
				// Each "-" inside the start and end dates becomes ".", and the two are joined by
				// "-". For example "A-B" and "C-D" give "A.B-C.D", so the range separator stays
				// unambiguous.
				if (cp.hasValidity) {
					// Whenever hasValidity is true, startDate and endDate must be non-null,
					// because replace is called on both.
					couponViewHolder.expiry.setText(context.getResources()
							.getString(R.string.validitytt)
							+ cp.startDate.replace("-", ".") + "-"
							+ cp.endDate.replace("-", "."));
				} else {
					// With no validity dates, the label is followed by the long-term text instead.
					couponViewHolder.expiry.setText(new StringBuilder(String
							.valueOf(context.getResources().getString(
									R.string.validitytt))).append(
							context.getResources().getString(R.string.longtime))
							.toString());
				}
				// Types 1 and 3 differ only in this icon.
				if (cp.type == 1) {
					couponViewHolder.icon.setImageDrawable(context
							.getResources().getDrawable(R.drawable.magic));
				} else if (cp.type == 3) {
					couponViewHolder.icon.setImageDrawable(context
							.getResources().getDrawable(R.drawable.icon_11));
				}
			} else {
				// Short and detail rows never share a holder, because the tag's class decides
				// reuse.
				if (view != null && view.getTag() != null
						&& (view.getTag() instanceof CouponDetailViewHolder)) {
					couponDetailViewHolder = (CouponDetailViewHolder) view
							.getTag();
				} else {
					couponDetailViewHolder = new CouponDetailViewHolder(activity);
					view = inflater.inflate(R.layout.coupon_list_detail_item,
							null);
					couponDetailViewHolder.icon = (ImageView) view.findViewById(R.id.magic);
					couponDetailViewHolder.title = (TextView) view.findViewById(R.id.title);
					couponDetailViewHolder.subtitle = (TextView) view.findViewById(R.id.company);
					couponDetailViewHolder.badge = (TextView) view.findViewById(R.id.badge);
					couponDetailViewHolder.info = (TextView) view.findViewById(R.id.info);
					couponDetailViewHolder.leftAction = (TextView) view.findViewById(R.id.leftAction);
					couponDetailViewHolder.rightAction = (TextView) view.findViewById(R.id.rightAction);
					couponDetailViewHolder.extra = (TextView) view.findViewById(R.id.extra);
					view.setTag(couponDetailViewHolder);
				}
				couponDetailViewHolder.title.setText(cp.name);
				if (cp.type == 1) {
					couponDetailViewHolder.icon.setImageDrawable(context
							.getResources().getDrawable(R.drawable.magic));
				} else if (cp.type == 3) {
					couponDetailViewHolder.icon.setImageDrawable(context
							.getResources().getDrawable(R.drawable.icon_11));
				}
				// A row reused from a type 2 coupon has its subtitle hidden.
				couponDetailViewHolder.subtitle.setVisibility(View.VISIBLE);
				if (cp.company != null) {
					couponDetailViewHolder.subtitle.setText(cp.company.getName());
				}
				// The format receives usedCount first and totalCount second.
				couponDetailViewHolder.badge.setText(String.format(activity
						.getResources().getString(R.string.couponusedetail),
						new Object[] { cp.usedCount, cp.totalCount }));
				// A null or empty description clears the info text of a reused row.
				if (cp.description != null && !cp.description.equals("")) {
					// The description goes to the info view unchanged.
					couponDetailViewHolder.info.setText(cp.description);
				} else {
					couponDetailViewHolder.info.setText("");
				}
				// Here the badge label goes to the extra view, because the badge view already
				// holds the usage count.
				if (cp.badgeInfo != null) {
					couponDetailViewHolder.extra.setVisibility(View.VISIBLE);
					couponDetailViewHolder.extra.setText(String.format(activity
							.getResources().getString(
									2131165670), cp.badgeInfo.label));
				} else {
					couponDetailViewHolder.extra.setVisibility(View.GONE);
				}
				// New listeners are created on every bind, so a reused row acts on the coupon it
				// now shows.
				couponDetailViewHolder.leftAction.setOnClickListener(new CouponPrimaryClickListener(
						this, cp));
				couponDetailViewHolder.rightAction
						.setOnClickListener(new CouponSecondaryClickListener(
								this, cp));
			}
			break;
		// Type 2 rows always use the shop icon.
		case 2:
			// Type 2 with recordId 0 uses the weshop layout, whose holder keeps only icon, title
			// and expiry, so no badge or company is shown.
			if (cp.recordId == 0) {
				if (view != null && view.getTag() != null
						&& (view.getTag() instanceof CouponSimpleViewHolder)) {
					couponSimpleViewHolder = (CouponSimpleViewHolder) view.getTag();
				} else {
					couponSimpleViewHolder = new CouponSimpleViewHolder(activity);
					view = inflater.inflate(
							R.layout.coupon_weshop_list_item, null);
					couponSimpleViewHolder.icon = (ImageView) view.findViewById(R.id.magic);
					couponSimpleViewHolder.title = (TextView) view.findViewById(R.id.title);
					// The simple layout's expiry view holds the validity text.
					couponSimpleViewHolder.detail = (TextView) view.findViewById(R.id.expiry);
					view.setTag(couponSimpleViewHolder);
				}
				couponSimpleViewHolder.title.setText(cp.name);
				couponSimpleViewHolder.icon.setImageDrawable(context
						.getResources().getDrawable(R.drawable.top_shop));
				// The validity text follows the same rule as the type 1 and 3 short row, with the
				// same non-null requirement on both dates.
				if (cp.hasValidity) {
					couponSimpleViewHolder.detail.setText(context.getResources()
							.getString(R.string.validitytt)
							+ cp.startDate.replace("-", ".") + "-"
							+ cp.endDate.replace("-", "."));
				} else {
					couponSimpleViewHolder.detail.setText(new StringBuilder(String
							.valueOf(context.getResources().getString(
									R.string.validitytt))).append(
							context.getResources().getString(R.string.longtime))
							.toString());
				}
			} else {
				// This branch uses the same layout and holder class as the type 1 and 3 detail
				// rows, so one recycled row can pass between these branches. That is why
				// visibility is reset in both.
				if (view != null && view.getTag() != null
						&& (view.getTag() instanceof CouponDetailViewHolder)) {
					couponDetailViewHolder = (CouponDetailViewHolder) view.getTag();
				} else {
					couponDetailViewHolder = new CouponDetailViewHolder(activity);
					view = inflater.inflate(R.layout.coupon_list_detail_item,
							null);
					couponDetailViewHolder.icon = (ImageView) view.findViewById(R.id.magic);
					couponDetailViewHolder.title = (TextView) view.findViewById(R.id.title);
					couponDetailViewHolder.subtitle = (TextView) view.findViewById(R.id.company);
					couponDetailViewHolder.badge = (TextView) view.findViewById(R.id.badge);
					couponDetailViewHolder.info = (TextView) view.findViewById(R.id.info);
					couponDetailViewHolder.leftAction = (TextView) view.findViewById(R.id.leftAction);
					couponDetailViewHolder.rightAction = (TextView) view.findViewById(R.id.rightAction);
					couponDetailViewHolder.extra = (TextView) view.findViewById(R.id.extra);
					view.setTag(couponDetailViewHolder);
				}
				// Here extra and subtitle are hidden first. The subtitle text set below stays
				// hidden.
				couponDetailViewHolder.extra.setVisibility(View.GONE);
				couponDetailViewHolder.subtitle.setVisibility(View.GONE);
				couponDetailViewHolder.title.setText(cp.name);
				// top_shop replaces the type icon on type 2 detail rows too.
				couponDetailViewHolder.icon.setImageDrawable(context
						.getResources().getDrawable(R.drawable.top_shop));
				if (cp.company != null) {
					couponDetailViewHolder.subtitle.setText(cp.company.getName());
				}
				// The usage count goes to the badge view with usedCount, then totalCount, as in
				// the other detail row.
				couponDetailViewHolder.badge.setText(String.format(activity
						.getResources().getString(R.string.couponusedetail),
						new Object[] { cp.usedCount, cp.totalCount }));
				if (cp.description != null && !cp.description.equals("")) {
					couponDetailViewHolder.info.setText(cp.description);
				} else {
					couponDetailViewHolder.info.setText("");
				}
				// The shop listeners make the same activity calls as the type 1 and 3 listeners.
				couponDetailViewHolder.leftAction
						.setOnClickListener(new CouponPrimaryShopClickListener(
								this, cp));
				couponDetailViewHolder.rightAction
						.setOnClickListener(new CouponSecondaryShopClickListener(
								this, cp));
			}
			break;

		default:
			break;
		}

		// The returned view is either the recycled one that passed the tag check or a newly
		// inflated one carrying its holder as tag.
		return view;
	}

	/**
	 * Indexed directly by list position in getItem and getView, and getCount returns its size.
	 */
	private ArrayList coupons;
	/**
	 * Supplies resources and drawables in getView, while the two formatted strings come from the
	 * activity's resources.
	 */
	private Context context;
	/**
	 * Built once in the constructor and used for every inflate.
	 */
	private LayoutInflater inflater;
	/**
	 * Passed to each new holder's constructor and used for formatted strings. The detail listeners
	 * receive this adapter instead.
	 */
	final MyCouponActivity activity;
}
