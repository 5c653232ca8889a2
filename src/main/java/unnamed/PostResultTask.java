/*
 * Posted to the handler after a load whose status reports failure. It shows that status on the
 * grid view through the view's activity.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

import java.util.ArrayList;
import java.util.HashMap;

final class PostResultTask implements Runnable {
	private LoadDataTask owner;
	private StatusResult result;
	private String text;

	PostResultTask(LoadDataTask owner, StatusResult result, String text) {
		this.owner = owner;
		this.result = result;
		this.text = text;
	}

	public final void run() {
		this.owner.view.showStatus(CListGridImgTxtView.getActivity(this.owner.view),
				result);
		ArrayList list = new ArrayList();
		HashMap hashMap = new HashMap();
		hashMap.put("text", this.text);
		list.add(hashMap);
	}
}
