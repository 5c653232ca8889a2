/*
 * Sets up the address list screen by wiring the add button to a click listener that holds this
 * task and installing a new adapter on the list view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopReceiverAddressMgtView;

public final class AddressMgtInitTask implements Runnable {
	
	/**
	 * The add-button listener reads the view through this field.
	 */
	final WeShopReceiverAddressMgtView view;
	
	public AddressMgtInitTask(WeShopReceiverAddressMgtView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopReceiverAddressMgtView.getAddButton(view).setOnClickListener(new AddressMgtAddClickListener(this));
		AddressMgtAdapter adapter = new AddressMgtAdapter(view, WeShopReceiverAddressMgtView.getContext(view));
		WeShopReceiverAddressMgtView.getListView(view).setAdapter(adapter);
	}
}
