/*
 * Starts the mediation ad SDK from a bundled JSON asset. init first parses xiaomiAdConfig.json
 * into appId and a list of placement objects in mAdList. It then starts the SDK with that appId,
 * the app's label and a debug flag, and passes the SDK's result to the caller's init listener.
 * openBanner later takes the first banner placement from mAdList, which init has filled.
 */
package com.orange.xiaomi;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.melrevex.base.PJYAdListener;
import com.melrevex.base.PJYInitListener;
import com.melrevex.base.PJYTools;
import com.melrevex.base.baseclass.PJYBaseAd;
import com.melrevex.base.baseclass.PJYBaseAdManager;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PJYZAdManager extends PJYBaseAdManager {

    public PJYZAdManager() {

    }

    @Override
    public void init(final Activity act, final PJYInitListener listener) {
        // Must come before MiMoNewSdk.init, which reads the appId set here. A JSON error here
        // throws out of init before the SDK starts, and the listener is then never called.
        parseAdConfigFile(act);
        boolean debug = PJYTools.isApkInDebug(act);
        Log.d(PJYTools.TAG, "XIAOMI ADS START init isDebug = " + debug + " appId = " + appId);
        // loadLabel also reads a manifest label given as a literal string, where labelRes is 0.
        String appName = act.getApplicationInfo().loadLabel(act.getPackageManager()).toString();
        MiMoNewSdk.init(act, appId, appName, new MIMOAdSdkConfig.Builder().setDebug(debug).build(), new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                listener.initResult(true);
                Log.d(PJYTools.TAG, "mediation config init success");
            }

            @Override
            public void onFailed(int errorCode) {
                listener.initResult(false);
                Log.d(PJYTools.TAG, "mediation config init failed error code = " + errorCode);
            }
        });
    }

    @Override
    public void parseAdConfigFile(Activity act) {
        // readLine strips line breaks and the lines are joined directly, which JSON accepts
        // because its line breaks can only fall between tokens.
        StringBuilder result = new StringBuilder();
        // A missing or unreadable asset only prints the trace. The JSON parse below then fails
        // and throws. The reader and the asset stream are closed either way.
        try (InputStream is = act.getAssets().open("xiaomiAdConfig.json");
             BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = br.readLine()) != null) {
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonString = result.toString();
        // A new list on every parse keeps a repeated init from duplicating placements.
        mAdList = new ArrayList<>();
        try {
            // Expects an object with a string appId and an adSource array whose entries carry
            // adType and value. For example, an entry with adType BANNER becomes a PJYBannerAds
            // whose posId is that entry's value. Unknown adTypes are skipped, and every matching
            // entry is added, duplicates included.
            JSONObject jsonData = new JSONObject(jsonString);
            appId = jsonData.getString("appId");
            JSONArray adSource = jsonData.getJSONArray("adSource");
            for (int i = 0; i < adSource.length(); i++) {
                // An element that is not an object throws ClassCastException, which the
                // JSONException catch below does not wrap.
                JSONObject jsonObject = (JSONObject) adSource.get(i);
                String type = jsonObject.getString("adType");
                String posId = jsonObject.getString("value");
                Log.d(PJYTools.TAG, "adType = " + type + "  posId = " + posId);
                if (type.equals("INTERS_NATIVE")) mAdList.add(new PJYNativeAds(mediaId, posId));
                if (type.equals("INTERS_IMAGE")) mAdList.add(new PJYIntersAds(mediaId, posId));
                if (type.equals("BANNER")) mAdList.add(new PJYBannerAds(mediaId, posId));
                if (type.equals("REWARD")) mAdList.add(new PJYRewardAds(mediaId, posId));
            }
        } catch (JSONException e) {
            // Rethrown unchecked. When this runs from PJYAdManager.init, its catch-all logs the
            // error and mIsInitSuccess stays false.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void requestPermissions(Activity act) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void checkAd(Activity act) {

    }

    @Override
    public void openSplash(Activity act, FrameLayout splashView, final PJYAdListener adListener) {

    }

    @Override
    public void openReward(Activity act, final PJYAdListener adListener) {

    }

    @Override
    public boolean isRewardReady(Activity act) {
        return false;
    }

    @Override
    public boolean isInsReady(Activity act) {
        return false;
    }

    @Override
    public void openBanner(final Activity act, final FrameLayout bannerView, final PJYAdListener adListener) {
        // Only the first BANNER entry is used; with none, nothing loads and adListener is never
        // called. The cast holds because, of these placement classes, only PJYBannerAds sets the
        // BANNER type.
        for (PJYBaseAd ad : mAdList) {
            if (ad.type == PJYBaseAd.PJYAdType.BANNER) {
                ((PJYBannerAds) ad).openAd(act, bannerView, adListener);
                break;
            }
        }
    }

    @Override
    public void openIns(Activity act, final PJYAdListener adListener) {

    }
}
