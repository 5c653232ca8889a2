/*
 * Holding no state, one instance acts the same on any dialog button it is set on.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * Dialog button listener that only dismisses the dialog. The home view argument is ignored.
 */
public final class ShopHomeDialogDismissListener implements DialogInterface.OnClickListener
{
	public ShopHomeDialogDismissListener(WeShopShopHomeView homeView) {}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
