/*
 * Bridges page JavaScript to the hosting MainActivity: script calls callFunc with a message id and
 * an argument, and the id selects an activity method to run. It also offers a Toast helper for
 * threads without a Looper and a listener interface for opening URLs.
 */
package com.orange.sdktest;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class JsInterface {
    private final WebView _webview;

    private Context _context;
    private MainActivity _mainActivity;


    public JsInterface(Context context, WebView webView,MainActivity mainActivity) {
        _context = context;
        _webview = webView;
        _mainActivity = mainActivity;

    }

    /**
     * Called by page script on a thread owned by the WebView, not the main thread; ids not listed
     * get only the two log lines.
     */
    @JavascriptInterface
    public void callFunc(String messageId, String message) {
        Log.d("sam", "callFunc = " + messageId);
        Log.d("sam", "arg = " + message);
        switch (messageId){
            case "showMoreGame":_mainActivity.setMoreGameVisible(true);break;
            case "hiddenMoreGame":_mainActivity.setMoreGameVisible(false);break;
            case "openGame":_mainActivity.openGame(message);break;

            case "showIns":
                if( _mainActivity.isUnderReview)
                {
                    // 送审 直接返回
                    return;
                }

                break;

        }
    }

    /**
     * If showing the toast throws, as it does on a thread without a Looper, a new thread prepares
     * its own Looper and shows the toast there.
     */
    public static void Toast(final Context context, final String text) {
        try {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // in case if we are in non-UI thread
            new Thread() {
                public void run() {
                    super.run();
                    Looper.prepare();
                    android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }.start();
        }
    }
    /**
     * MainActivity assigns a listener that loads the URL in its WebView.
     */
    public JsInterfaceListener listener;
    public interface JsInterfaceListener {
        public void openWeb(String url);
    }

}
