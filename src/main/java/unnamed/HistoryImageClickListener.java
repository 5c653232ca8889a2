/*
 * Opens the product overlay for a chat message that links a product. On click it looks up the
 * message's productId in the view's product list, fills the overlay image, name and price from the
 * first match, and slides the overlay down from above the screen. The arrow turn and the close
 * button are handed to ArrowRotationListener and OverlayCloseListener, which reach the view
 * through this listener's adapter.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

// 聊天记录中关联商品的点击
final class HistoryImageClickListener implements View.OnClickListener {

  final HistoryAdapter adapter;
  private ChatMessage item;

  HistoryImageClickListener(HistoryAdapter adapter, ChatMessage item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View v) {
    // With no product list, or no product whose id matches, the click does nothing.
    if (WeShopMessageHistroyListView.getProducts(adapter.listView) != null) {
      for (Object element : WeShopMessageHistroyListView.getProducts(adapter.listView)) {
        ProductInfo product = (ProductInfo) element;
        if (product.id == item.productId) {

          // The overlay image is a square three fifths of the screen width, e.g. 1080 pixels gives
          // 648, used both for its layout size and for the image request.
          int overlaySize = adapter.activity.screenWidth * 3 / 5;
          WeShopMessageHistroyListView.getOverlayImage(adapter.listView).getLayoutParams().width =
              overlaySize;
          WeShopMessageHistroyListView.getOverlayImage(adapter.listView).getLayoutParams().height =
              overlaySize;
          WeShopMessageHistroyListView.getOverlayImage(adapter.listView)
              .setScaleType(ImageView.ScaleType.FIT_XY);

          adapter.activity.imageLoader.loadImage(adapter.activity,
              AppUtils.buildImageUrl(adapter.activity, product.imageUrl, overlaySize, overlaySize),
              WeShopMessageHistroyListView.getOverlayImage(adapter.listView),
              adapter.activity.defaultImage, overlaySize, overlaySize, null, 0);
          WeShopMessageHistroyListView.getOverlayName(adapter.listView).setText(product.name);
          WeShopMessageHistroyListView.getOverlayPrice(adapter.listView).setText(product.price.format());

          WeShopMessageHistroyListView.getOverlayLayout(adapter.listView).setVisibility(View.VISIBLE);
          // Starts one full screen height above the overlay's place and moves down to it over 500
          // ms.
          TranslateAnimation translate =
              new TranslateAnimation(0.0F, 0.0F, adapter.activity.screenHeight * -1, 0.0F);
          translate.setAnimationListener(new ArrowRotationListener(this));
          translate.setDuration(500L);
          WeShopMessageHistroyListView.getOverlayLayout(adapter.listView).startAnimation(translate);
          WeShopMessageHistroyListView.getOverlayCloseButton(adapter.listView)
              .setOnClickListener(new OverlayCloseListener(this));

          break;
        }
      }
    }
  }
}
