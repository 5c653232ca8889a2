/*
 * Label and action type of one option row; the activity argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3313167.OptionListActivity;

public final class OptionItem 
{
	public OptionItem(OptionListActivity oListActivity,String lab,int type) {
		label = lab;
		actionType = type;
	} 

	String label = "";
	int actionType = 0;
}
