/*
 * Shows the card of one map place on top of the BaseActivity frame. onCreate swaps the content for
 * a MapCardLayout. startLoading then reads the "mapitem" extra, sizes the picture, and runs
 * MapCardViewUpdater on the calling thread. The layout and updater reach the private views and
 * data through the static getters and setters.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DensityUtils;
import unnamed.LocationInfo;
import unnamed.MapCardLayout;
import unnamed.MapCardViewUpdater;

/**
 * The card of a place on the map (extra "mapitem"): its picture, title, days, hours and phone; a
 * tap on the times dials the phone.
 */
public class MapCardActivity extends BaseActivity {
    /**
     * Card views, null until assigned through the setters below.
     */
    private ImageView iconView;
    private TextView cardTitleView;
    private TextView dayView;
    private TextView hourView;
    private TextView addressView;
    private RelativeLayout timePanel;
    private LocationInfo card;
    private int iconWidth;
    private int iconHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.removeAllViews();
        mainLayout.addView(new MapCardLayout(this, this));
    }

    /**
     * Must run before getCard or the icon size getters return useful values; until then card is
     * null and both sizes are 0.
     */
    public static void startLoading(MapCardActivity activity) {
        activity.card = (LocationInfo) activity.getIntent().getSerializableExtra("mapitem");
        // The icon is a square 100 dp on a side, converted to pixels for this screen's density.
        activity.iconWidth = DensityUtils.dipToPx(activity, 100);
        activity.iconHeight = activity.iconWidth;
        // run() is called directly, so the update happens synchronously on the calling thread.
        new MapCardViewUpdater(activity).run();
    }

    public static LocationInfo getCard(MapCardActivity activity) {
        return activity.card;
    }

    public static ImageView getIconView(MapCardActivity activity) {
        return activity.iconView;
    }

    /**
     * Each setter returns the view it stored, so a caller can assign and use it in one expression.
     */
    public static ImageView setIconView(MapCardActivity activity, ImageView view) {
        return activity.iconView = view;
    }

    public static TextView getTitleView(MapCardActivity activity) {
        return activity.cardTitleView;
    }

    public static TextView setTitleView(MapCardActivity activity, TextView view) {
        return activity.cardTitleView = view;
    }

    public static TextView getDayView(MapCardActivity activity) {
        return activity.dayView;
    }

    public static TextView setDayView(MapCardActivity activity, TextView view) {
        return activity.dayView = view;
    }

    public static TextView getHourView(MapCardActivity activity) {
        return activity.hourView;
    }

    public static TextView setHourView(MapCardActivity activity, TextView view) {
        return activity.hourView = view;
    }

    public static TextView getAddressView(MapCardActivity activity) {
        return activity.addressView;
    }

    public static TextView setAddressView(MapCardActivity activity, TextView view) {
        return activity.addressView = view;
    }

    public static RelativeLayout getTimePanel(MapCardActivity activity) {
        return activity.timePanel;
    }

    public static RelativeLayout setTimePanel(MapCardActivity activity, RelativeLayout panel) {
        return activity.timePanel = panel;
    }

    public static int getIconWidth(MapCardActivity activity) {
        return activity.iconWidth;
    }

    public static int getIconHeight(MapCardActivity activity) {
        return activity.iconHeight;
    }
}
