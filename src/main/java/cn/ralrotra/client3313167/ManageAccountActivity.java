/*
 * Replaces the content BaseActivity built with a ManageAccountLayout, keeping the shared header
 * and menu bar.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

public class ManageAccountActivity extends BaseActivity {
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.removeAllViews();
        mainLayout.addView(new ManageAccountLayout(this, this));
    }
}
