/*
 * Adapts a JSON array of cart entries to list rows. getView inflates a row only once, caches its
 * subviews in a CartViewHolder kept as the row's tag, and on every call refills them from the
 * entry at that position. Entries are read with opt accessors, so missing fields show as empty
 * text or 0.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopCartView;

/**
 * One row a cart entry; the shop's name heads the first entry of each shop.
 */
public final class CartAdapter extends BaseAdapter {
    private WeShopCartView view;
    private BaseActivity activity;
    private JSONArray items;

    public CartAdapter(WeShopCartView view, BaseActivity activity, JSONArray items) {
        this.view = view;
        this.activity = activity;
        this.items = items;
    }

    public final int getCount() {
        return items.length();
    }

    public final Object getItem(int position) {
        return items.optJSONObject(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        CartViewHolder holder;
        // A null row means there is nothing to recycle; otherwise the holder stored in the tag
        // spares repeated findViewById lookups.
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.weshop_cart_item, parent, false);
            holder = new CartViewHolder(view);
            holder.image = (ImageView) row.findViewById(R.id.cartImage);
            holder.titleText = (TextView) row.findViewById(R.id.cartTitle);
            holder.subtitleText = (TextView) row.findViewById(R.id.cartSpec);
            holder.priceText = (TextView) row.findViewById(R.id.cartPrice);
            holder.countText = (TextView) row.findViewById(R.id.cartCount);
            holder.stockText = (TextView) row.findViewById(R.id.cartStock);
            holder.badgeText = (TextView) row.findViewById(R.id.cartShop);
            row.setTag(holder);
        } else {
            holder = (CartViewHolder) row.getTag();
        }
        JSONObject item = items.optJSONObject(position);
        // An entry heads its shop group when it is first or the previous entry has a different
        // Shop value; e.g. shops A, A, B show the badge on rows 0 and 2 only, so a shop's entries
        // are grouped only where they sit next to each other in the array.
        boolean firstOfShop = position == 0 || !items.optJSONObject(position - 1).optString("Shop").equals(item.optString("Shop"));
        // Visibility is set on every bind because rows are reused; a recycled row would otherwise
        // keep the badge state of its old entry.
        holder.badgeText.setVisibility(firstOfShop ? View.VISIBLE : View.GONE);
        holder.badgeText.setText(item.optString("Shop"));
        holder.titleText.setText(item.optString("Title"));
        holder.subtitleText.setText(item.optString("Spec"));
        // The price shows as the currency string followed by the amount as formatted by
        // DensityUtils.formatAmount.
        holder.priceText.setText(activity.getString(R.string.currency) + DensityUtils.formatAmount(item.optString("Price")));
        holder.countText.setText("x" + item.optInt("Count"));
        holder.stockText.setText(activity.getString(R.string.cart_stock, item.optInt("Stock")));
        // The image URL is built for 64 by 64 and loaded at that size, with the default image
        // shown until it arrives.
        activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, item.optString("Image"), 64, 64), holder.image, activity.defaultImage, 64, 64, null, 0);
        return row;
    }
}
