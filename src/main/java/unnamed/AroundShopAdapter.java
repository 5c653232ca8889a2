/*
 * Binds each shop's DetailInfo to a row: the avatar through the activity's image loader at 70 by
 * 70, the name, the opening hours with a fixed prefix, the address and a discount badge. Rows are
 * recycled through an AroundShopViewHolder kept in the view tag. Count and items come straight
 * from the list passed in, so changes to that list show only after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.component.RoundImageView;
import cn.ralrotra.client3313167.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Adapter over the same list the update task appends to, so any change needs notifyDataSetChanged.
 */
public final class AroundShopAdapter extends BaseCommentAdapter {
    private WeShopAroundView aroundView;
    /**
     * The empty list is replaced in the constructor by the caller's list, so this adapter and the
     * view share one list instance.
     */
    private ArrayList shops = new ArrayList<>();
    private BaseActivity activity;
    private LayoutInflater inflater;

    /**
     * The same list goes to the base adapter and to this adapter. The ListView argument is not
     * stored.
     */
    AroundShopAdapter(WeShopAroundView weShopAroundView, BaseActivity baseActivity, AdapterConfig adapterConfig, ArrayList arrayList, ListView listView) {
        super(baseActivity, adapterConfig, arrayList);
        aroundView = weShopAroundView;
        activity = baseActivity;
        shops = arrayList;
        inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final Object getItem(int i) {
        return shops.get(i);
    }

    @Override
    public final int getCount() {
        return shops.size();
    }

    @Override
    public final long getItemId(int i) {
        // The id is just the position, so ids are not stable when rows are added or removed.
        return i;
    }

    @Override
    protected final View getItemView(int i, View view, ViewGroup viewGroup) {
        AroundShopViewHolder holder;
        // A row is reused only when its tag is this holder type; otherwise a new row is inflated
        // and its holder is stored as the tag.
        if (view != null && view.getTag() != null && view.getTag() instanceof AroundShopViewHolder) {
            holder = (AroundShopViewHolder) view.getTag();
        } else {
            view = inflater.inflate(2130903174, null);
            holder = new AroundShopViewHolder(aroundView);
            holder.avatar = (RoundImageView) view.findViewById(2131362267);
            holder.discountText = (TextView) view.findViewById(2131362282);
            holder.nameText = (TextView) view.findViewById(2131362269);
            holder.hoursText = (TextView) view.findViewById(2131362270);
            holder.addressText = (TextView) view.findViewById(2131362271);
            view.setTag(holder);
        }
        // A null entry returns the row untouched, so a recycled row keeps the previous shop's
        // contents.
        DetailInfo detailInfo = (DetailInfo) shops.get(i);
        if (detailInfo != null) {
            // The equals checks expect imageUrl, name, openHours and address to be non-null, with
            // missing values given as empty strings.
            if (!detailInfo.imageUrl.equals("")) {
                this.activity.imageLoader.loadImage(this.activity, detailInfo.imageUrl, holder.avatar, 70, 70, "", 0);
            } else {
                // A recycled row drops the previous shop's avatar, and a fetch still running for it.
                holder.avatar.setTag(null);
                holder.avatar.setImageDrawable(null);
            }
            if (!detailInfo.name.equals("")) {
                holder.nameText.setText(detailInfo.name);
            } else {
                holder.nameText.setText("");
            }
            // Empty hours still show the prefix with a placeholder, so this line is never blank.
            if (!detailInfo.openHours.equals("")) {
                holder.hoursText.setText("营业时间: " + detailInfo.openHours);
            } else {
                holder.hoursText.setText("营业时间: 暂无");
            }
            if (!detailInfo.address.equals("")) {
                holder.addressText.setText(detailInfo.address);
            } else {
                holder.addressText.setText("");
            }
            // Only discount type 1 shows the badge. Every other value sets INVISIBLE, which keeps
            // the badge's space in the layout. Each branch sets visibility explicitly, so a
            // recycled row never keeps a stale badge.
            switch (detailInfo.discountType) {
                case 1:
                    holder.discountText.setText("折");
                    holder.discountText.setVisibility(View.VISIBLE);
                    holder.discountText.setBackgroundColor(aroundView.getResources().getColor(2131230808));
                    break;
                default:
                    holder.discountText.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return view;
    }
}
