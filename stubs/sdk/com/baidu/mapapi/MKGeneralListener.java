// Stand-in for the Baidu map SDK (not served by any registry): the listener the SDK reports its
// network and key state to.
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
