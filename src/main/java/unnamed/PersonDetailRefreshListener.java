package unnamed;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements ActionCallback {
	private PersonDetailPageView personDetailView;

	public PersonDetailRefreshListener(
			PersonDetailPageView personDetailView2) {
		personDetailView = personDetailView2;
	}

	@Override
	public final void onAction() {
		// Refresh reapplies the last stored result to the activity without reloading.
		PersonDetailPageView.getActivity(personDetailView).applyPageData(
				PersonDetailPageView.getResult(personDetailView));
	}
}
