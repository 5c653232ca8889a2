/*
 * Bridges MySendMessage's send callback to a background send: onSend starts a thread running
 * MessageSendTask, which reaches historyView through this listener.
 */
package unnamed;

import cn.ralrotra.client3313167.component.MySendMessage;
import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public class MessageSendListener implements MySendMessage.SendListener {
	/**
	 * Fixed at construction and read by the send task through this listener.
	 */
	public final WeShopMessageHistroyListView historyView;
	
	public MessageSendListener(WeShopMessageHistroyListView historyView) {
		this.historyView = historyView;
	}
	
	/**
	 * Each call starts a new thread that runs MessageSendTask with this listener.
	 */
	public void startSending() {
		new Thread(new MessageSendTask(this)).start();
	}

	@Override
	public void onSend() {
		startSending();
	}
}
