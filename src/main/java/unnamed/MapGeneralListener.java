package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

/**
 * Map SDK general listener that logs each error code it receives and shows a long toast.
 */
public final class MapGeneralListener implements MKGeneralListener {
    public final void onGetNetworkState(int error) {
        AppUtils.log("MyGeneralListener", "onGetNetworkState error is " + error);
        // A network-state callback always shows the toast, whatever the code.
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
    }

    public final void onGetPermissionState(int error) {
        AppUtils.log("MyGeneralListener", "onGetPermissionState error is " + error);
        // Only code 0 shows the toast and clears the application's permissionGranted flag; other
        // codes are just logged.
        if (error == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
