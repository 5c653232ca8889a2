/*
 * Reloads the person detail page when the reload callback fires, passing the view's own activity.
 */
package unnamed;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements ReloadCallback {
	private PersonDetailPageView personDetailView;
	
	public PersonDetailReloadListener(PersonDetailPageView personDetailView) {
		this.personDetailView = personDetailView;
	}
	@Override
	public final void onReload() {
		PersonDetailPageView.reload(personDetailView, PersonDetailPageView.getActivity(personDetailView));
	}
}
