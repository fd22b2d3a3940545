/*
 * Robolectric tests of the base layer through a live MainActivity: a wrong ad manager class name,
 * the background-time rule in PJYChannel.onStart, and the settings float ball with its music
 * switch. JUnit makes a new instance for each test, so each test gets its own activity, already
 * set up by the field initializers.
 */
package com.melrevex.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Switch;

import com.huxq17.floatball.libarary.PJYFloatballControl;
import com.orange.core.R;
import com.orange.sdktest.MainActivity;
import com.orange.sdktest.MainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PJYBaseLayerTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity act = controller.get();

    @Test
    public void aWrongAdManagerNameLeavesTheShowCallsIgnored() {
        // With the meta-data naming a class that can't be loaded, the test expects init to fail
        // and both show calls to do nothing.
        shadowOf(act.getPackageManager()).getInternalMutablePackageInfo(act.getPackageName())
                .applicationInfo.metaData.putString("com.melrevex.base.AD_MANAGER", "com.orange.xiaomi.Missing");
        PJYAdManager ads = new PJYAdManager();
        ads.init(act);
        assertFalse(ads.mIsInitSuccess);
        // Starts true, so the assert proves the listener was called with false, as a refused show
        // answers.
        boolean[] answer = {true};
        ads.showReward(act, isClickAd -> answer[0] = isClickAd);
        assertFalse(answer[0]);
        ads.showBanner(act);
        assertNull(act.findViewById(R.id.banner_containerBottom));
    }

    @Test
    public void comingBackAfterMoreThanTenSecondsShowsTheSplash() {
        // 5 s in the background is under the 10 s limit, so no splash comes back; 11 s is over it,
        // and restart alone, through onStart, brings the splash container.
        controller.pause().stop();
        MainActivityTest.idle(5);
        controller.restart().resume();
        assertNull(act.findViewById(R.id.ad_container));

        controller.pause().stop();
        MainActivityTest.idle(11);
        controller.restart();
        assertNotNull(act.findViewById(R.id.ad_container));
    }

    @Test
    public void settingsBallOpensTheSettingsWhoseSwitchTogglesTheMusic() {
        // Gives every media source a 1000 ms length and no preparation delay, so the shadow
        // MediaPlayer can play the music.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Starting from paused makes the first switch click turn the music on.
        PJYFloatballControl.pauseBgm();
        // The settings ball only appears once 10 s have passed.
        MainActivityTest.idle(10);
        MainActivityTest.balls(act).get(0).performClick();
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        // The dialog's only view is the switch that openSettingView builds.
        Switch music = (Switch) shadowOf(settings).getView();
        music.performClick();
        assertTrue(PJYFloatballControl.isBgnPlaying());
        music.performClick();
        assertFalse(PJYFloatballControl.isBgnPlaying());
        assertEquals(act.getString(R.string.pjy_settings_title), shadowOf(settings).getTitle());
    }
}
