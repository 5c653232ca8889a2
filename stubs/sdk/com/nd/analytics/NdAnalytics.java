// Stand-in for the NdAnalytics statistics SDK (not served by any registry): it only counts the
// sessions it is told about, and sends nothing.
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
    public static int openSessions;

    public static void onStartSession(Context context) {
        openSessions++;
    }

    public static void onStopSession(Context context) {
        openSessions--;
    }
}
