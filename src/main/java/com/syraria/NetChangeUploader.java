/*
 * Loads network change events cached one per line in the app's cache directory, parses them into a
 * JSON array, and hands them with the current network state to NetChangeReporter to build and send
 * a payload; any throwable is caught and printed.
 */
package com.syraria;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetChangeUploader implements Runnable {
    public final Context context;

    public NetChangeUploader(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            File cacheDir = context.getCacheDir();
            // Each line of the cached file holds one JSON-encoded network change event.
            String data = FileUtils.readFile(new File(cacheDir + File.separator + "net_change"));
            // Stays null when the cached text is empty, so send receives false as its last
            // argument.
            JSONArray events = null;
            if(!TextUtils.isEmpty(data)) {
                String[] lines = data.split("\n");
                if(lines.length > 0) {
                    events = new JSONArray();
                    for (String entry:lines){
                        // One line that is not valid JSON throws here, and the catch then skips
                        // sending altogether.
                        events.put(new JSONObject(entry));
                    }
                }

            }
            // Fills the shared application context only if unset, before the holder's network
            // state is read.
            if (AppContextHolder.appContext == null && context != null) {
                AppContextHolder.appContext = context.getApplicationContext();
            }
            NetworkState state = AppContextHolder.Holder.INSTANCE.getNetworkState();
            JSONObject payload = NetChangeReporter.buildPayload(context,state,events);
            NetChangeReporter.send(context,payload,events != null);



        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
