/*
 * Hosts a full-screen WebView that runs a game page bundled in the assets and lets that page call
 * back through JsInterface. onCreate prepares the window and WebView, initializes PJYChannel and
 * PJYAdManager, and ten seconds later shows a settings float ball and a banner. onResume, onPause,
 * onStart, onStop and onDestroy each call super and then the matching PJYChannel method, and the
 * back key is routed to exitGame instead of closing the activity. The WebView is held in a static
 * field so the bridge listener can load URLs into it.
 */
package com.orange.sdktest;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.huxq17.floatball.libarary.PJYFBListener;
import com.huxq17.floatball.libarary.PJYFloatballControl;
import com.huxq17.floatball.libarary.floatball.FloatBallCfg;
import com.melrevex.base.PJYAdManager;
import com.melrevex.base.PJYChannel;
import com.melrevex.base.PJYChannelStartListener;
import com.melrevex.base.PJYTools;

public class MainActivity extends AppCompatActivity {

    /**
     * Read by JsInterface before it handles "showIns"; starts true and changes only through
     * checkUnderReviewHandle.
     */
    public boolean isUnderReview = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any WebView is created, which is why it comes before setContentView
        // inflates the layout's WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_main);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Lets the window lay out into the display cutout on the short edges.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        hideBottomUI();
        initWebView();

        PJYChannel.getInstance().init(this);
        PJYAdManager.getInstance().init(this);

        // The Handler is bound to this thread's looper, so openSetting runs on the UI thread 10000
        // ms after onCreate.
        new Handler().postDelayed(this::openSetting,10000);


    }

    private void checkUnderReviewHandle(boolean isReview)
    {
        this.isUnderReview = isReview;

    }

    /**
     * Shows the settings ball at the top-left corner; clicking it opens the PJYTools settings
     * view, and a banner ad is requested right after.
     */
    public void openSetting()
    {

            PJYFloatballControl.showSetting(this, FloatBallCfg.Gravity.LEFT_TOP, new PJYFBListener() {
                @Override
                public void goBackHome() {
                    PJYTools.openSettingView(MainActivity.this);

                }
            });
        PJYAdManager.getInstance().showBanner(this);
    }

    /***
     * 隐藏底部虚拟按钮
     */
    protected void hideBottomUI() {
        int flags = 0;
        // IMMERSIVE_STICKY exists from KitKat on, so older versions fall back to LOW_PROFILE with
        // the same hide flags.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION  //隐藏导航栏
                    | View.SYSTEM_UI_FLAG_FULLSCREEN  //全面屏  隐藏状态栏
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;  //粘性模式  滑出显示，一定时间后自动隐藏
        }else {
            flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        // Whenever the system bars change visibility, e.g. reappear after a swipe, the flags are
        // applied again; each call also registers a fresh listener in place of the old one.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideBottomUI();
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // A back press goes to exitGame once; neither its press nor its release is passed to
        // super. Because of this, onKeyDown never receives the back key.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
             if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) PJYChannel.getInstance().exitGame(this);

            return false;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PJYChannel.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PJYChannel.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PJYChannel.getInstance().onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected void onStart() {
        super.onStart();
        // The listener shows a splash ad when PJYChannel fires its
        // more_than_10_seconds_in_the_background callback.
        PJYChannel.getInstance().onStart(this, new PJYChannelStartListener() {
            @Override
            public void more_than_10_seconds_in_the_background() {
                PJYAdManager.getInstance().showSplash(MainActivity.this);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        PJYChannel.getInstance().onStop(this);
    }



    /***================================================Web===================================*/

    private static  WebView webView;
    static  String openUrl = "";
    private void initWebView() {

        webView = findViewById(R.id.wv_webview);
        // 支持内部javascript
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Cached content is used whenever present, even if stale, and the network only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging of page contents is on only in debuggable builds.
            WebView.setWebContentsDebuggingEnabled(
                    (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }

        // The asset page may read other file URLs, such as its own scripts and data, but its
        // scripts get no access to content from other origins.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webView.loadUrl("file:///android_asset/watermelon/index.html");


        // The bridge object gets mListener and is exposed to page script as jsWebView; only its
        // @JavascriptInterface methods are callable from there.
        JsInterface ji = new JsInterface(MainActivity.this, webView,this);
        ji.listener = mListener;
        /**webviews 添加js 回调*/
        webView.addJavascriptInterface(ji, "jsWebView");

        webView.setDrawingCacheEnabled(true);
        webView.setWebViewClient(new WVViewClient());
        webView.setWebChromeClient(new WVChromeClient(this, this));
    }

    /**
     * Bridge calls arrive off the main thread, so the load is posted to the UI thread, where
     * WebView methods must run.
     */
    JsInterface.JsInterfaceListener mListener = new JsInterface.JsInterfaceListener() {
        @Override
        public void openWeb(String url)
        {
             runOnUiThread(new Runnable(){
                @Override
                public void run() {
                        webView.loadUrl(url);
                }
             });
        }
    };

    public void openGame(String url)
    {

    }

    public void setMoreGameVisible(boolean flag)
    {

    }
    /*** ================webview end======================*/

}
