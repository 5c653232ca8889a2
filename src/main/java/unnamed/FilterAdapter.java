/*
 * Lists filter options by name, one text row each, and reuses rows through a FilterViewHolder
 * stored in the view tag. Items and count are read straight from the list passed in, so changes to
 * that list show after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopAroundView;

import java.util.ArrayList;

public final class FilterAdapter extends BaseAdapter {
    private WeShopAroundView aroundView;
    /**
     * Replaced in the constructor by the caller's list, so the adapter does not hold a copy.
     */
    private ArrayList items = new ArrayList<>();
    private LayoutInflater inflater;

    public FilterAdapter(WeShopAroundView weShopAroundView, BaseActivity baseActivity, ArrayList arrayList) {
        aroundView = weShopAroundView;
        items = arrayList;
        inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        FilterViewHolder filterViewHolder;
        // A row is reused only when its tag is a FilterViewHolder; any other row, or none, gets a
        // new inflation with its holder stored as the tag.
        if (view != null && view.getTag() != null && view.getTag() instanceof FilterViewHolder) {
            filterViewHolder = (FilterViewHolder) view.getTag();
        } else {
            view = inflater.inflate(2130903173, null);
            filterViewHolder = new FilterViewHolder(aroundView);
            filterViewHolder.label = (TextView) view.findViewById(2131362286);
            view.setTag(filterViewHolder);
        }
        FilterOption filterOption = (FilterOption) items.get(i);
        // A null entry leaves a recycled row showing its previous label.
        if (filterOption != null) {
            filterViewHolder.label.setText(filterOption.name);
        }
        return view;
    }
}
