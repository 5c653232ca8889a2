/*
 * Replaces the base layout's content with a UserInfoHolder built with this activity as both
 * arguments, which supplies the whole screen.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;

import unnamed.UserInfoHolder;

public class UserInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.removeAllViews();
        mainLayout.addView(new UserInfoHolder(this, this));
    }
}
