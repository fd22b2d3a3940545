package com.syraria;

/**
 * The network as ConnectivityManager reports it: whether one is connected, and its type name
 * ("NONE" without one).
 */
public final class NetworkState {
    public final boolean connected;
    public final String type;

    public NetworkState(boolean connected, String type) {
        this.connected = connected;
        this.type = type;
    }
}
