/*
 * Stand-in for the float-ball library's icon loader (see FloatBallManager): icons are read from
 * assets/image/<name>.png.
 */
package com.huxq17.floatball.libarary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class BackGroudSeletor {
    /** The drawable of assets/image/<name>.png, or null when there is none. */
    public static Drawable getdrawble(String name, Context context) {
        try (InputStream is = context.getAssets().open("image/" + name + ".png")) {
            return Drawable.createFromStream(is, name);
        } catch (IOException e) {
            return null;
        }
    }
}
