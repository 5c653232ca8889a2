/*
 * Builds the account-management screen. It inflates manageaccount, stores the list view on the
 * activity and fills it with four labels. It then routes taps to ManageAccountItemClickListener
 * and sets the header.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.ManageAccountActivity;
import cn.ralrotra.client3313167.R;

public final class ManageAccountLayout extends RelativeLayout {

	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity manageaccountactivity,
			Context context) {
		super(context);
		activity = manageaccountactivity;
		inflate(context, R.layout.manageaccount, this);
		// The list view is kept in the activity's listView field rather than in this layout.
		manageaccountactivity.listView = (ListView)findViewById(R.id.manageaccount_listview);
		// Divider height is one pixel.
		manageaccountactivity.listView.setDividerHeight(1);
		// The order of these four labels fixes the positions the item click listener switches on,
		// so reordering them needs a matching change there.
		manageaccountactivity.listView.setAdapter(new ArrayAdapter(manageaccountactivity,
				android.R.layout.simple_list_item_1, (new String[] {
						manageaccountactivity.getString(R.string.label_changeusername),
						manageaccountactivity.getString(R.string.label_changepassword_item),
						manageaccountactivity.getString(R.string.label_switchaccount),
						manageaccountactivity.getString(R.string.label_userinfo)
				})));
		manageaccountactivity.listView
				.setOnItemClickListener(new ManageAccountItemClickListener(
						ManageAccountLayout.this, manageaccountactivity));
		manageaccountactivity.setHeader(getResources().getString(
				R.string.label_manageaccount), null);
	}
}
