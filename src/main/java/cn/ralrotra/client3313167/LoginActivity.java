/*
 * Swaps the content BaseActivity built for a LoginLayout and exposes its main-thread handler to
 * it.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

public class LoginActivity extends BaseActivity {
    /**
     * Created as the activity is built on the main thread, so posts to it run on the UI thread.
     */
    private Handler handler = new Handler();

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything createView put into mainLayout is removed first, and the layout takes the
        // whole area.
        mainLayout.removeAllViews();
        mainLayout.addView(new LoginLayout(this, this));
    }
}
