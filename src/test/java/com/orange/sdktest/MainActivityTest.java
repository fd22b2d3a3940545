/*
 * Robolectric tests that drive MainActivity end to end: the game page and its JS bridge, the
 * delayed ball and banner, banner placement and closing, the splash, interstitial spacing, the
 * music ball, the exit dialog, ad config parsing and ad init. Each test gets a fresh, set-up
 * activity from start(). The static helpers move the paused main looper's clock and find the float
 * balls. PJYBaseLayerTest and StartApp share them.
 */
package com.orange.sdktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.huxq17.floatball.libarary.PJYFloatballControl;
import com.huxq17.floatball.libarary.utils.BackGroudSeletor;
import com.melrevex.base.PJYAdManager;
import com.melrevex.base.baseclass.PJYBaseAd;
import com.orange.xiaomi.PJYZAdManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The screen features, each through MainActivity as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity act;

    @Before
    public void start() {
        // Media must have a length before the activity starts, because the background music may
        // start during setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
    }

    /**
     * Runs every task posted to the main looper that falls due within the given seconds; idle(0)
     * runs only what is already due.
     */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static ViewGroup content(Activity act) {
        return act.findViewById(android.R.id.content);
    }

    /** The float balls now over the activity's content. */
    public static List<ImageView> balls(Activity act) {
        // Only direct children of the content view are checked, so an ImageView nested inside
        // another layer, such as the banner, is not counted.
        List<ImageView> balls = new ArrayList<>();
        ViewGroup content = content(act);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            if (child instanceof ImageView) balls.add((ImageView) child);
        }
        return balls;
    }

    @Test
    public void startLoadsTheGameThenShowsTheSettingsBallAndTheBanner() {
        WebView webView = act.findViewById(R.id.wv_webview);
        assertEquals("file:///android_asset/watermelon/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WVViewClient);
        JsInterface bridge = (JsInterface) shadowOf(webView).getJavascriptInterface("jsWebView");
        // Before any time passes, neither the ball nor the banner exists, because both come from
        // delayed tasks.
        assertTrue(balls(act).isEmpty());
        assertNull(act.findViewById(com.orange.core.R.id.banner_containerBottom));

        idle(10);
        assertEquals(1, balls(act).size());
        ViewGroup banner = act.findViewById(com.orange.core.R.id.banner_containerBottom);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());

        // Each id, including an unknown one, only has to run without throwing; the loop asserts
        // nothing else.
        for (String id : new String[]{"showMoreGame", "hiddenMoreGame", "openGame", "showIns", "unknown"}) {
            bridge.callFunc(id, "");
        }
        JsInterface.Toast(act, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerShowsAtTheChosenPlaceAndItsCloseControlRemovesTheLayer() {
        // Lacdscape_right_top puts the banner in the top-right container and leaves the bottom one
        // hidden.
        PJYAdManager.getInstance().showBanner(act, PJYAdManager.PJYBannerLocation.Lacdscape_right_top);
        ViewGroup container = act.findViewById(com.orange.core.R.id.banner_containerTopRight);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, act.findViewById(com.orange.core.R.id.banner_containerBottom).getVisibility());

        // The close control is the second child of the layer's first child; clicking it takes the
        // whole container out of the hierarchy.
        View close = ((ViewGroup) container.getChildAt(0)).getChildAt(1);
        close.performClick();
        assertNull(act.findViewById(com.orange.core.R.id.banner_containerTopRight));
    }

    @Test
    public void splashLayerComesAndGoes() {
        PJYAdManager.getInstance().showSplash(act);
        assertNotNull(act.findViewById(com.orange.core.R.id.ad_container));
        PJYAdManager.getInstance().hiddenSplash();
        assertNull(act.findViewById(com.orange.core.R.id.ad_container));
    }

    @Test
    public void interstitialsKeepTenSecondsApart() {
        // After the 10 s start delay, a second interstitial right after the first is refused and
        // answers at once, while the first is still open and hasn't answered.
        idle(10);
        boolean[] answers = new boolean[2];
        PJYAdManager.getInstance().showInterstitial(act, isClickAd -> answers[0] = true);
        PJYAdManager.getInstance().showInterstitial(act, isClickAd -> answers[1] = true);
        assertFalse(answers[0]);
        assertTrue(answers[1]);
    }

    @Test
    public void floatBallsCallTheirListenerAndTheMusicBallToggles() {
        boolean[] home = new boolean[1];
        // The single ball shown here calls goBackHome when tapped.
        PJYFloatballControl.showOnlyBackHome(act, () -> home[0] = true);
        balls(act).get(0).performClick();
        assertTrue(home[0]);
        PJYFloatballControl.hiddenFloatBall();
        assertTrue(balls(act).isEmpty());

        // Pausing first proves that showBgmControl starts the music itself.
        PJYFloatballControl.pauseBgm();
        PJYFloatballControl.showBgmControl(act);
        assertTrue(PJYFloatballControl.isBgnPlaying());
        assertIcon("bgmclose");
        balls(act).get(0).performClick();
        assertFalse(PJYFloatballControl.isBgnPlaying());
        assertIcon("bgmopen");
        // A toggle swaps the icon on the same ball rather than adding a second one.
        assertEquals(1, balls(act).size());

        // bgm.mp3 exists for the app and missing.mp3 doesn't.
        assertTrue(PJYFloatballControl.isFileExists(act, "bgm.mp3"));
        assertFalse(PJYFloatballControl.isFileExists(act, "missing.mp3"));
    }

    private void assertIcon(String name) {
        // Compares pixels with sameAs, since the shown drawable and a freshly loaded one are
        // different objects.
        BitmapDrawable shown = (BitmapDrawable) balls(act).get(0).getDrawable();
        assertTrue(shown.getBitmap().sameAs(((BitmapDrawable) BackGroudSeletor.getdrawble(name, act)).getBitmap()));
    }

    @Test
    public void backKeyAsksBeforeTheGameExits() {
        // A full back press, down and up, must show exactly one dialog; its negative button leaves
        // the activity running and the process alive.
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the click posted before the checks.
        idle(0);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(act.isFinishing());

        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button ends the game by killing the process, which ShadowProcess records.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void adConfigMakesOneAdPerKnownTypeAndAMissingOneThrows() {
        // The bundled config gives the app id and one ad per type, in the order asserted below.
        PJYZAdManager manager = new PJYZAdManager();
        manager.parseAdConfigFile(act);
        assertEquals("placeholder-app-id", manager.appId);
        List<PJYBaseAd.PJYAdType> types = new ArrayList<>();
        for (PJYBaseAd ad : manager.mAdList) types.add(ad.type);
        assertEquals(List.of(PJYBaseAd.PJYAdType.BANNER, PJYBaseAd.PJYAdType.IMAGE_INTERS,
                PJYBaseAd.PJYAdType.NATIVE_INTERS, PJYBaseAd.PJYAdType.REWARD), types);

        // An activity that reads the system's assets finds no ad config, so parsing must throw.
        Activity noConfig = new Activity() {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        assertThrows(RuntimeException.class, () -> manager.parseAdConfigFile(noConfig));
    }

    @Test
    public void adInitAnswersWhenTheManifestLabelIsPlainText() {
        // labelRes 0 with a nonLocalizedLabel makes the app label plain text rather than a
        // resource, and init must still answer true.
        act.getApplicationInfo().labelRes = 0;
        act.getApplicationInfo().nonLocalizedLabel = "Game";
        boolean[] result = new boolean[1];
        new PJYZAdManager().init(act, isSuccess -> result[0] = isSuccess);
        assertTrue(result[0]);
    }
}
