/*
 * Opens the phone dialer with the current map card's phone number.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3313167.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {

    private MapCardViewUpdater parent;

    MapCardDialClickListener(MapCardViewUpdater updater) {
        parent = updater;
    }

    public final void onClick(View view) {
        // Prefixes the number with "tel:", so phone 12345 becomes tel:12345; the DIAL action only
        // fills in the number and does not place the call.
        Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getCard(parent.activity).phone).toString());
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        parent.activity.startActivity(intent);
    }
}
