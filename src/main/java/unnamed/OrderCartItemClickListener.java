/*
 * Applies a coupon chosen from the dialog for one cart position, and position indexes both
 * couponLists and couponSelections. The click records the choice in that CartItemSelection and
 * moves the selected flag to the clicked coupon. Along the way the cart view removes each
 * previously selected coupon's value and adds the new one. The coupon adapter is then refreshed,
 * the dialog closed and the total rewritten.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.view.WeShopOrderCartView;

import java.util.ArrayList;

// 点击购物车中的优惠券item的监听类
public final class OrderCartItemClickListener implements AdapterView.OnItemClickListener {

  // 所属的购物车控件
  private WeShopOrderCartView cartView;

  // 优惠券列表所属的位置
  private int position;

  // 装有优惠券列表的对话框
  private Dialog dialog;

  /**
   * 构造函数
   * 
   * @param cartView 所属的购物车控件
   * @param position 优惠券列表所属的位置
   * @param dialog 装有优惠券列表的对话框
   */
  public OrderCartItemClickListener(WeShopOrderCartView cartView, int position, Dialog dialog) {
    this.cartView = cartView;
    this.position = position;
    this.dialog = dialog;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
    // 可用的优惠券记录其ID，否则清除选择
    if (((CouponItem) ((ArrayList) cartView.couponLists.get(position)).get(pos)).status != 0) {
      ((CartItemSelection) cartView.couponSelections.get(position)).selectedValue =
          ((CouponItem) ((ArrayList) cartView.couponLists.get(position)).get(pos)).id;
      ((CartItemSelection) cartView.couponSelections.get(position)).checked = true;
    } else {
      ((CartItemSelection) cartView.couponSelections.get(position)).selectedValue = -1;
      ((CartItemSelection) cartView.couponSelections.get(position)).checked = false;
    }

    // 取消之前选中的优惠券，并重置所有优惠券的选中状态
    for (int i = 0; i < ((ArrayList) cartView.couponLists.get(position)).size(); i++) {
      // Deselecting before selecting means a click on the coupon already selected removes and
      // re-adds the same value, leaving the amounts unchanged. Double.parseDouble throws
      // NumberFormatException if detail.value is not a number.
      if (((CouponItem) ((ArrayList) cartView.couponLists.get(position)).get(i)).selected) {
        WeShopOrderCartView.onCouponDeselected(cartView, Double.parseDouble(
            ((CouponItem) ((ArrayList) cartView.couponLists.get(position)).get(i)).detail.value));
      }
      ((CouponItem) ((ArrayList) cartView.couponLists.get(position)).get(i)).selected = false;
    }

    // 计入新选中的优惠券
    WeShopOrderCartView.onCouponSelected(cartView, Double.parseDouble(
        ((CouponItem) ((ArrayList) cartView.couponLists.get(position)).get(pos)).detail.value));
    ((CouponItem) ((ArrayList) cartView.couponLists.get(position)).get(pos)).selected = true;

    WeShopOrderCartView.getCouponAdapter(cartView).notifyDataSetChanged();

    // 选中优惠券后就将对话框关闭
    dialog.dismiss();

    // 设置新的价格
    if (WeShopOrderCartView.getGoodsAmount(cartView) - WeShopOrderCartView.getDiscountAmount(cartView)
        + WeShopOrderCartView.getExtraAmount(cartView) > 0.0) {
      // The total is goods minus discount plus extra, shown with two decimals, e.g. 100 - 15 + 8
      // gives 93.00. A result of zero or less, such as 10 - 20 + 0, shows 0.00.
      WeShopOrderCartView.getTotalTextView(cartView).setText(
          WeShopOrderCartView.getCurrencyPrefix(cartView) + String.format("%.2f",
              WeShopOrderCartView.getGoodsAmount(cartView)
                  - WeShopOrderCartView.getDiscountAmount(cartView)
                  + WeShopOrderCartView.getExtraAmount(cartView)));
    } else {
      WeShopOrderCartView.getTotalTextView(cartView)
          .setText(WeShopOrderCartView.getCurrencyPrefix(cartView) + String.format("%.2f", 0.0));
    }
  }
}
