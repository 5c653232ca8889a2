package unnamed;

import cn.ralrotra.client3313167.component.MySendMessage;
import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public class MessageHistoryLoader implements MySendMessage.SendListener {
	public final WeShopMessageHistroyListView historyView;
	
	public MessageHistoryLoader(WeShopMessageHistroyListView historyView) {
		this.historyView = historyView;
	}
	
	/**
	 * Each call starts a new thread that runs MessageSendTask with this loader.
	 */
	public void startLoading() {
		final Thread t = new Thread(new MessageSendTask(this));
		t.start();
	}

	@Override
	public void onSend() {
		startLoading();
	}
}
