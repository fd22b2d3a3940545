package com.orange.sdktest;

import android.content.Context;
import android.webkit.WebChromeClient;

/**
 * The game page's chrome client; the default answers serve the page.
 */
public class WVChromeClient extends WebChromeClient {
    public WVChromeClient(Context context, MainActivity activity) {
    }
}
