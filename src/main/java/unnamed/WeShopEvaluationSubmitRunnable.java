/*
 * Sends the evaluation from a background thread and reports back only by posting runnables to the
 * view's UI handler. Comment items go through AppUtils.submitComment, and other items call the
 * order finish page with the message and picture ids. A failed status posts its message, success
 * posts the done runnable, and any exception posts the error runnable.
 */
package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class WeShopEvaluationSubmitRunnable implements Runnable {
    final WeShopEvaluationSubmitListener listener;
    
    private String picIds;

    WeShopEvaluationSubmitRunnable(WeShopEvaluationSubmitListener listener, String picIds) {
        this.listener = listener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
        	String message = WeShopEvaluationView.getInputEdit(this.listener.view).getText().toString();
        	// An empty message is replaced by a string resource only when picture ids are present,
        	// so a submission with pictures but no typed text still carries text.
        	if ((message.equals("")) && (!this.picIds.equals(""))) {
        		message = WeShopEvaluationView.getActivity(this.listener.view).getString(2131165316);
        	}
        	if (this.listener.item.isComment) {
        		DetailTag detailTag = AppUtils.submitComment(WeShopEvaluationView.getActivity(this.listener.view), 0L, message, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getOrderParams(this.listener.view));
        		if (!detailTag.status.success) {
        			WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationCommentErrorRunnable(this, detailTag));
        			return;
        		}
        		WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationCommentDoneRunnable(this));
        		return;
        	}
        	BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.view);
        	String orderParams = WeShopEvaluationView.getOrderParams(this.listener.view);
        	// The message and the ids are URL-encoded. The order parameters and the common
        	// parameters are appended as they are.
        	String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + AppConfig.pageExtension + "?" + orderParams + "&msg="
        			+ URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(this.picIds) + AppConfig.getCommonParams(activity);
        	// Only the StatusInfo value of the response decides between the status runnable and
        	// the done runnable.
        	StatusResult statusResult = new StatusResult(HttpClient.request(activity, url, 0, true, false).getValue("StatusInfo"));
        	if (!statusResult.success) {
        		WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationStatusRunnable(this, statusResult));
        	} else {
        		WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationDoneRunnable(this));
        	}
        } catch (Exception exception) {
        	WeShopEvaluationView.getUiHandler(this.listener.view).post(new WeShopEvaluationErrorRunnable(this, exception));
        }
    }
}
