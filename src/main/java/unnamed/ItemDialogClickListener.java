package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView detailView;
    private Context context;
    private CharSequence[] items;
    private StatusResult pageData;
    
    public ItemDialogClickListener(CommodityDetailPageView CommodityDetailPageView, StatusResult result, Context _Context, CharSequence[] _ccs) {
        this.detailView = CommodityDetailPageView;
        this.pageData = result;
        this.context = _Context;
        this.items = _ccs;
    }

    /**
     * An index below the action count opens that action; the next index retries the load unless
     * noRetry is set; any other index does nothing.
     */
    public final void onClick(DialogInterface dialog, int item) {
		if (item < pageData.actions.size())
		{
			ActionNavigator.navigate(context, (ActionItem) pageData.actions.get(item), null);
		} else if (item == pageData.actions.size() && !pageData.retryDisabled) {
			new Thread(CommodityDetailPageView.getRetryTask(detailView)).start();
		} else {
			final CharSequence[] charSequenceArr = items;
		}
    }
}
