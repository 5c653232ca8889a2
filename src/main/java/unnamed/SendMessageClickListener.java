/*
 * On click, calls the MySendMessage send listener and then hides the soft keyboard for its edit
 * text. With no send listener set, the click does nothing at all, and the keyboard stays open.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client3313167.component.MySendMessage;

public final class SendMessageClickListener implements OnClickListener {
	private MySendMessage sendMessage;

	public SendMessageClickListener(MySendMessage sendMessage1) {
		sendMessage = sendMessage1;
	}

	@Override
	public final void onClick(View view) {
		if (MySendMessage.getSendListener(sendMessage) != null) {
			MySendMessage.getSendListener(sendMessage).onSend();
			MySendMessage.getInputMethodManager(sendMessage).hideSoftInputFromWindow(
					MySendMessage.getEditText(sendMessage).getWindowToken(), 0);
		}
	}
}
