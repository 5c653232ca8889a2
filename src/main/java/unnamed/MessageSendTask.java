/*
 * Sends the text in the input bar as a chat message. It builds a request URL from the server base,
 * the WsMsgAdd path, the chat's query parameters, the URL-encoded message and the common
 * parameters, then wraps the HTTP response in ServerReply. It posts MessageSendResultTask or
 * MessageSendFailTask to the view's handler, depending on the reply status. Any exception is
 * posted as a HistoryErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class MessageSendTask implements Runnable {
    final MessageSendListener owner;

    public MessageSendTask(MessageSendListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopMessageHistroyListView.getActivity(this.owner.historyView);
            String params = WeShopMessageHistroyListView.getChatInfo(this.owner.historyView).queryParams;
            String message = WeShopMessageHistroyListView.getInputBar(this.owner.historyView).getText();
            // The message goes through the one-argument URLEncoder.encode, which uses the platform
            // default charset. The chat parameters are appended as they are.
            StringBuilder url = new StringBuilder(AppConfig.getServerUrl(activity, "")).append("/weshop/user/WsMsgAdd.").append(AppConfig.pageExtension).append("?").append(params).append("&Msg=").append(URLEncoder.encode(message)).append(AppConfig.getCommonParams(activity));
            ServerReply reply = new ServerReply(HttpClient.request(activity, url.toString(), 0, true, false));
            // Both outcomes are handed to the view's handler, so the view changes run on that
            // handler's thread.
            if (reply.status.success) {
                WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(new MessageSendResultTask(this, reply));
            } else {
                WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(new MessageSendFailTask(this, reply));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // The error runnable is built with the view's history loader, the same loader that the
            // list's scroll paging starts.
            WeShopMessageHistroyListView.getHandler(this.owner.historyView).post(new HistoryErrorRunnable(WeShopMessageHistroyListView.getLoader(this.owner.historyView), exception));
        }
    }
}
