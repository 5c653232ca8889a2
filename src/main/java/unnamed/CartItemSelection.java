/*
 * Holds the coupon choice for one cart position; OrderCartItemClickListener sets checked and
 * selectedValue when a coupon is clicked.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopOrderCartView;

/**
 * 购物车优惠券选择的状态
 */
public final class CartItemSelection {

  public int total;

  // 是否选中了优惠券
  public boolean checked = false;

  // 选中的优惠券ID，未选中为-1
  public int selectedValue = -1;

  public CartItemSelection(WeShopOrderCartView parent) {

  }
}
