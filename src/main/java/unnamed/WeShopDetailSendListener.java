/*
 * Each click starts a new thread with a new WeShopDetailHolder, so two quick clicks start two
 * separate sends of the same text.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

/**
 * The send button of an item page's comment box.
 */
public final class WeShopDetailSendListener implements View.OnClickListener {
    final WeShopDetailPageView view;

    public WeShopDetailSendListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new WeShopDetailHolder(this)).start();
    }
}
