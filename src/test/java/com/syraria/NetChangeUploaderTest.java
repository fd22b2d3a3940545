/*
 * Tests NetChangeUploader against a local HttpServer that records each request body and answers
 * 200. A well-formed cache at cacheDir/net_change is posted once as an events array with the
 * network state and then deleted. A cache with a malformed line sends nothing and stays on disk.
 */
package com.syraria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetChangeUploaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final File cache = new File(context.getCacheDir(), "net_change");
    private final List<String> received = new ArrayList<>();
    private HttpServer server;

    /** Stands for the receiver at the port of the app's com.syraria.NET_CHANGE_URL setting. */
    @Before
    public void startReceiver() throws Exception {
        // A fixed port: startup fails if another process already holds it.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        server.createContext("/net_change", exchange -> {
            received.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopReceiver() {
        // stop(0) frees the port at once, so the next test can bind it.
        server.stop(0);
    }

    @Test
    public void cachedEventsAreSentOnceWithTheNetworkState() throws Exception {
        // One JSON object per line; the second line becomes events[1].
        Files.writeString(cache.toPath(), "{\"type\":\"WIFI\"}\n{\"type\":\"NONE\"}\n");
        new NetChangeUploader(context).run();
        assertEquals(1, received.size());
        JSONObject payload = new JSONObject(received.get(0));
        assertEquals("NONE", payload.getJSONArray("events").getJSONObject(1).getString("type"));
        assertTrue(payload.getJSONObject("network").has("connected"));
        assertFalse(cache.exists());
    }

    @Test
    public void aMalformedLineSendsNothingAndKeepsTheCache() throws Exception {
        Files.writeString(cache.toPath(), "{\"type\":\"WIFI\"}\nnot json\n");
        new NetChangeUploader(context).run();
        assertEquals(0, received.size());
        assertTrue(cache.exists());
    }
}
