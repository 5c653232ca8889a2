package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * Dialog button listener that only dismisses the dialog. The home view argument is ignored.
 */
public final class DialogDismissListener4 implements DialogInterface.OnClickListener
{
	public DialogDismissListener4(WeShopShopHomeView homeView) {}
	
	@Override
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
