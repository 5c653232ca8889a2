/*
 * Supplies a custom info window for map markers. One layout is inflated once through the map
 * view's inflater and reused for every marker, with its text set to the marker title in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerInfoWindowAdapter implements
		GoogleMap.InfoWindowAdapter {
	private final View infoView;

	public MarkerInfoWindowAdapter(CListGMapView view) {
		this.infoView = view.getLayoutInflater().inflate(
				R.layout.layout_map_window, null);
	}

	/**
	 * Returning a non-null view here replaces the whole default window frame.
	 */
	public final View getInfoWindow(Marker marker) {
		String str = marker.getTitle();
		TextView textView = (TextView) this.infoView
				.findViewById(R.id.textGridSubject);
		// A marker without a title shows empty text, so the shared view drops the previous
		// marker's title.
		if (str != null) {
			SpannableString spannable = new SpannableString(str);
			spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0,
					spannable.length(), 0);
			textView.setText(spannable);
		} else {
			textView.setText("");
		}
		return this.infoView;
	}

	public final View getInfoContents(Marker marker) {
		return null;
	}
}
