package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
    private CommodityDetailPageView detailView;
    private Context context;
    private CharSequence[] items;
    private StatusResult result;
    
    public ItemDialogClickListener(CommodityDetailPageView detailView, StatusResult result, Context context, CharSequence[] items) {
        this.detailView = detailView;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    /**
     * An index below the action count opens that action; the next index retries the load unless
     * retryDisabled is set; any other index does nothing.
     */
    public final void onClick(DialogInterface dialog, int item) {
		if (item < result.actions.size())
		{
			ActionNavigator.navigate(context, (ActionItem) result.actions.get(item), null);
		} else if (item == result.actions.size() && !result.retryDisabled) {
			new Thread(CommodityDetailPageView.getRetryTask(detailView)).start();
		} else {
			final CharSequence[] charSequenceArr = items;
		}
    }
}
