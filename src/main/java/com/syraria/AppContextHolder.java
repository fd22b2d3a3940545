/*
 * Reports the active network through ConnectivityManager as a NetworkState, using the static
 * appContext, which must be set before getNetworkState is called or the call fails;
 * Holder.INSTANCE is the shared instance.
 */
package com.syraria;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class AppContextHolder {
    /** The application context; NetChangeUploader fills it before asking for the network. */
    public static Context appContext;

    public static final class Holder {
        public static final AppContextHolder INSTANCE = new AppContextHolder();
    }

    public NetworkState getNetworkState() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives a disconnected state of type NONE.
        if (info == null) return new NetworkState(false, "NONE");
        return new NetworkState(info.isConnected(), info.getTypeName());
    }
}
