// Stand-in for the app's socket push service, whose package is not part of this code. A push
// socket needs a push server that is not rebuilt here, so this service keeps no connection; it only
// stays started until it is stopped.
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
