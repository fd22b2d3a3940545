package com.orange.sdktest;

import android.webkit.WebViewClient;

/**
 * With a WebViewClient set, the game page's links load inside the WebView rather than in a
 * browser; the default answers keep it that way.
 */
public class WVViewClient extends WebViewClient {
}
