/*
 * Launches the app as the launcher would: it resolves the package's launch intent to its activity
 * class, then builds and sets up that activity with the intent. It lets main-looper time pass so
 * the delayed ball and banner appear, prints the direct children of the content view with their
 * sizes, and renders the decor view into a PNG. The printout and image show what a user would see
 * on start.
 */
package com.orange.sdktest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not part of the test run: starts the launcher activity as Android does, lets 11 s
 * pass, prints what is on screen and writes target/start.png.
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null without a launcher entry in the manifest, and
        // asSubclass throws if the component isn't an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity act = Robolectric.buildActivity(launcher, launch).setup().get();
        // One second beyond the 10 s delay, so the ball and banner are already on screen.
        MainActivityTest.idle(11);

        System.out.println("Started " + launcher.getName());
        System.out.println("WebView loaded: " + shadowOf((WebView) act.findViewById(R.id.wv_webview)).getLastLoadedUrl());
        ViewGroup content = MainActivityTest.content(act);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            System.out.println("On screen: " + child.getClass().getSimpleName() + " " + child.getWidth() + "x" + child.getHeight());
        }
        View root = act.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height; NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory and fails if target doesn't exist there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 is ignored.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
    }
}
