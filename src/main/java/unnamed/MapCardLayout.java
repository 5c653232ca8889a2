/*
 * Inflates the mapcard layout and hands the icon, title, day, hour, address and time-panel views
 * to MapCardActivity through static setters. It then starts loading. The layout keeps no state of
 * its own.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.MapCardActivity;
import cn.ralrotra.client3313167.R;

public final class MapCardLayout extends LinearLayout {

    public MapCardLayout(MapCardActivity mapcardactivity, Context context) {
        super(context);
        inflate(context, R.layout.mapcard, this);
        MapCardActivity.setIconView(mapcardactivity, (ImageView) findViewById(R.id.mapcard_icon));
        MapCardActivity.setTitleView(mapcardactivity, (TextView) findViewById(R.id.mapcard_title));
        MapCardActivity.setDayView(mapcardactivity, (TextView) findViewById(R.id.mapcard_day));
        MapCardActivity.setHourView(mapcardactivity, (TextView) findViewById(R.id.mapcard_hour));
        MapCardActivity.setAddressView(mapcardactivity, (TextView) findViewById(R.id.mapcard_address));
        MapCardActivity.setTimePanel(mapcardactivity, (RelativeLayout) findViewById(R.id.mapcard_timepanel));
        // Loading is started last, so every view is registered with the activity before it begins.
        MapCardActivity.startLoading(mapcardactivity);
    }
}
