/*
 * Re-applies the view's last loaded result to its activity through applyPageData when the action
 * callback fires.
 */
package unnamed;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements ActionCallback {
	private PersonDetailPageView personDetailView;

	public PersonDetailRefreshListener(
			PersonDetailPageView personDetailView) {
		this.personDetailView = personDetailView;
	}

	@Override
	public final void onAction() {
		PersonDetailPageView.getActivity(personDetailView).applyPageData(
				PersonDetailPageView.getResult(personDetailView));
	}
}
