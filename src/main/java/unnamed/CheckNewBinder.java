/*
 * Binder that hands a bound client the CheckNewService instance itself, so the client can call the
 * service directly.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client3313167.CheckNewService;

public final class CheckNewBinder extends Binder {
    public final CheckNewService service;

    public CheckNewBinder(CheckNewService service) {
        this.service = service;
    }
}
