/*
 * Adapter for WeShopShopHomeView's list. Each row is an ArrayList of one or two FeedItem cells.
 * setItems swaps the row list and updates the list's load-more footer from lastPage, so lastPage
 * must be set before rows are handed over. getView builds a two-cell LinearLayout once per
 * recycled row and rebinds both cells on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * A shop's items, two to a row (picture, title, price); a tap opens the item. The list's footer
 * offers the next page until the last page is shown.
 */
public final class WeShopItemAdapter extends BaseAdapter {
    private WeShopShopHomeView homeView;
    private BaseActivity activity;
    private ArrayList rows;

    public WeShopItemAdapter(WeShopShopHomeView homeView, BaseActivity activity, ArrayList rows) {
        this.homeView = homeView;
        this.activity = activity;
        // Calling setItems here reads the home view's list, so that list must exist before the
        // adapter is constructed.
        setItems(rows);
    }

    public void setItems(ArrayList rows) {
        this.rows = rows;
        // The argument is the negation of lastPage: true while more pages remain, false once the
        // last page is shown.
        WeShopShopHomeView.getListView(homeView).stopLoadMore(!WeShopShopHomeView.getListView(homeView).lastPage);
    }

    public final int getCount() {
        return rows.size();
    }

    public final Object getItem(int position) {
        return rows.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            LinearLayout line = new LinearLayout(activity);
            for (int i = 0; i < 2; i++) {
                // Width 0 with weight 1 for each cell makes the two cells split the row width
                // equally.
                line.addView(LayoutInflater.from(activity).inflate(R.layout.shop_item_cell, line, false), new LinearLayout.LayoutParams(0, -2, 1));
            }
            row = line;
        }
        ArrayList pair = (ArrayList) rows.get(position);
        for (int i = 0; i < 2; i++) {
            View cell = ((LinearLayout) row).getChildAt(i);
            if (i >= pair.size()) {
                // INVISIBLE rather than GONE keeps the empty cell's space, so a lone item still
                // takes half the width.
                cell.setVisibility(View.INVISIBLE);
                continue;
            }
            FeedItem item = (FeedItem) pair.get(i);
            // Visibility is set again because a recycled row may have had this cell hidden by a
            // single-item row.
            cell.setVisibility(View.VISIBLE);
            ((TextView) cell.findViewById(R.id.shopItemTitle)).setText(item.title);
            ((TextView) cell.findViewById(R.id.shopItemSummary)).setText(item.summary);
            activity.imageLoader.loadImage(activity, item.imageUrl, (ImageView) cell.findViewById(R.id.shopItemImage), activity.defaultImage, 0, 0, null, 0);
            cell.setOnClickListener(new ShopItemClickListener(homeView, item));
        }
        return row;
    }
}
