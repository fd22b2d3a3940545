package com.melrevex.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.huxq17.floatball.libarary.PJYFloatballControl;
import com.orange.core.R;

public class PJYTools {
    public static final String TAG = "PJYSDK";

    /**
     * The class name of the platform ad manager, from the manifest meta-data
     * com.melrevex.base.AD_MANAGER; null when it is not set.
     */
    public static String getReflectionAdManager(Context context) {
        return getMetaData(context, "com.melrevex.base.AD_MANAGER");
    }

    /**
     * The class name of the platform channel, from the manifest meta-data
     * com.melrevex.base.CHANNEL; null when it is not set.
     */
    public static String getReflectionChannel(Context context) {
        return getMetaData(context, "com.melrevex.base.CHANNEL");
    }

    private static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isApkInDebug(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The settings view: a dialog over the activity whose switch turns the background music on
     * and off.
     */
    public static void openSettingView(final Activity act) {
        Switch music = new Switch(act);
        music.setText(R.string.pjy_settings_music);
        music.setChecked(PJYFloatballControl.isBgnPlaying());
        music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) PJYFloatballControl.playBgm(act);
                else PJYFloatballControl.pauseBgm();
            }
        });
        new AlertDialog.Builder(act)
                .setTitle(R.string.pjy_settings_title)
                .setView(music)
                .setPositiveButton(R.string.pjy_settings_close, null)
                .show();
    }
}
