/*
 * Activity-result callback bound to one user-info view: only the result code decides, request code
 * and data are never read, and any code other than 10099 leaves the activity from
 * WeShopUserInfoView.getActivity open.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopUserInfoView;

/**
 * After a logout from the options (result 10099) the own info page closes.
 */
public final class UserInfoResultListener implements ActivityResultCallback {
    private WeShopUserInfoView view;

    public UserInfoResultListener(WeShopUserInfoView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 10099) {
            WeShopUserInfoView.getActivity(view).finish();
        }
    }
}
