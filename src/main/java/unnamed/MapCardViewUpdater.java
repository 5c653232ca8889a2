/*
 * Fills the MapCardActivity's card screen from its current card. Each view, the card and the icon
 * size are read through the activity's static accessors, and the method is meant to run as a
 * posted Runnable.
 */
package unnamed;

import cn.ralrotra.client3313167.MapCardActivity;

public final class MapCardViewUpdater implements Runnable {

	final MapCardActivity activity;

	public MapCardViewUpdater(MapCardActivity mapCardActivity) {
		activity = mapCardActivity;
	}

	public final void run() {
		// The same icon width and height go both into the image url and to the loader, with the
		// activity's defaultImage as an argument.
		activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, MapCardActivity.getCard(activity).image, MapCardActivity.getIconWidth(activity), MapCardActivity.getIconHeight(activity)), MapCardActivity.getIconView(activity), activity.defaultImage, MapCardActivity.getIconWidth(activity), MapCardActivity.getIconHeight(activity), null, 0);
		MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
		MapCardActivity.getDayView(activity).setText(MapCardActivity.getCard(activity).day);
		MapCardActivity.getHourView(activity).setText(MapCardActivity.getCard(activity).hour);
		// The view from getAddressView is filled with the card's phone field.
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).phone);
		// The dial listener holds this updater and, through it, the activity.
		MapCardActivity.getTimePanel(activity).setOnClickListener(new MapCardDialClickListener(this));
		// The header repeats the card title.
		activity.setHeader(MapCardActivity.getCard(activity).title, null);
	}
}
