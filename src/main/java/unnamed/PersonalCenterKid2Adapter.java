/*
 * Groups a flat list of picture URLs into rows of three. Each row builds new image views and loads
 * the pictures as squares, each side one third of the screen width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

import java.util.List;

/**
 * The photos tab: the pictures' addresses in rows of three squares.
 */
public final class PersonalCenterKid2Adapter extends BaseAdapter {
    public List data;
    private BaseActivity activity;
    private int size;

    /**
     * The square size is fixed here from the activity's screen width; the context argument is not
     * used.
     */
    public PersonalCenterKid2Adapter(WeShopPersonalCenterView view, Context context, List data) {
        this.data = data;
        activity = WeShopPersonalCenterView.getActivity(view);
        size = activity.screenWidth / 3;
    }

    @Override
    public int getCount() {
        // Rounds up so a partial last row still counts: 7 pictures give (7+2)/3 = 3 rows, and the
        // last row holds one picture.
        return (data.size() + 2) / 3;
    }

    @Override
    public Object getItem(int position) {
        // A row's item is the URL of its first picture.
        return data.get(position * 3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(activity);
        // convertView is ignored, so every call builds a new row. The bound stops the last row at
        // the end of the list.
        for (int i = position * 3; i < Math.min(data.size(), position * 3 + 3); i++) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, (String) data.get(i), size, size), image, activity.defaultImage, size, size, null, 0);
        }
        return row;
    }
}
