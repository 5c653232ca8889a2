// Stand-in for the Baidu map SDK (not served by any registry). The map is a renderer and is not
// rebuilt: init accepts any non-empty key and reports an empty one as refused (state 0).
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        if (key == null || key.length() == 0) {
            listener.onGetPermissionState(0);
            return false;
        }
        return true;
    }
}
