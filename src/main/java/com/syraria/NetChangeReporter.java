package com.syraria;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetChangeReporter {
    /**
     * The app's package, the current network and, when there are any, the cached events.
     */
    public static JSONObject buildPayload(Context context, NetworkState state, JSONArray events) throws JSONException {
        JSONObject network = new JSONObject();
        network.put("connected", state.connected);
        network.put("type", state.type);
        JSONObject payload = new JSONObject();
        payload.put("package", context.getPackageName());
        payload.put("network", network);
        if (events != null) payload.put("events", events);
        return payload;
    }

    /**
     * Posts the payload as JSON to the URL in the manifest meta-data com.syraria.NET_CHANGE_URL.
     * Once the server has taken cached events, the cache file is deleted so they are not sent
     * twice.
     */
    public static void send(Context context, JSONObject payload, boolean hasCachedEvents) throws IOException, PackageManager.NameNotFoundException {
        String url = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.syraria.NET_CHANGE_URL");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setDoOutput(true);
            try (OutputStream os = connection.getOutputStream()) {
                os.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code / 100 == 2 && hasCachedEvents) {
                new File(context.getCacheDir(), "net_change").delete();
            }
        } finally {
            connection.disconnect();
        }
    }
}
