/*
 * Singleton holding named integer codes with instance getters, plus a builder for a two-color,
 * left-to-right gradient drawable with equally rounded corners.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.ui.AppUtils;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GradientDrawableBuilder;

import kotlin.Pair;

public final class UiConstants {
    public static final UiConstants INSTANCE = new UiConstants();
    /**
     * As compile-time constants these values are inlined wherever they are referenced; the getters
     * return the same values through INSTANCE.
     */
    public static final int CODE_ZERO = 0;
    public static final int CODE_MINUS_ONE = -1;
    public static final int CODE_THREE = 3;
    public static final int CODE_FOUR = 4;
    public static final int CODE_TEN = 10;
    public static final int CODE_ELEVEN = 11;
    public static final int CODE_TWELVE = 12;
    public static final int CODE_TWENTY = 20;
    public static final int CODE_TWENTY_ONE = 21;
    public static final int CODE_TWENTY_THREE = 23;
    public static final int CODE_TWENTY_FOUR = 24;
    public static final int CODE_ONE_OH_TWO = 102;

    public final int getCodeTen() { return CODE_TEN; }

    public final int getCodeEleven() { return CODE_ELEVEN; }

    public final int getCodeTwelve() { return CODE_TWELVE; }

    public final int getCodeFour() { return CODE_FOUR; }

    public final int getCodeThree() { return CODE_THREE; }

    public final int getCodeTwentyOne() { return CODE_TWENTY_ONE; }

    public final int getCodeTwentyFour() { return CODE_TWENTY_FOUR; }

    public final int getCodeOneOhTwo() { return CODE_ONE_OH_TWO; }

    public final int getCodeTwenty() { return CODE_TWENTY; }

    public final int getCodeTwentyThree() { return CODE_TWENTY_THREE; }

    public final int getCodeZero() {
        return CODE_ZERO;
    }

    public final Drawable createGradientBackground(int radiusRes) {
        // The colors are parsed again from fixed #RRGGBB strings on each call.
        Pair<Integer, Integer> colors = new Pair<>(Color.parseColor("#FD6F10"), Color.parseColor("#FE4360"));
        int startColor = colors.getFirst().intValue();
        int endColor = colors.getSecond().intValue();
        Context context = AppUtils.getApp();
        Resources resources;
        float radius;
        // Without an application context or its resources the radius is 0, so the drawable is
        // still built, but with square corners.
        if (context != null && (resources = context.getResources()) != null) {
            // getDimension returns a float in pixels, already scaled for the display density.
            radius = resources.getDimension(R.dimen.dp13);
        } else {
            radius = 0.0f;
        }
        // Eight values give an x and a y radius for each of the four corners, the layout
        // GradientDrawable uses, so repeating one radius rounds every corner alike.
        return new GradientDrawableBuilder().colors(new int[]{startColor, endColor})
                .orientation(GradientDrawable.Orientation.LEFT_RIGHT)
                .cornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius})
                .build();
    }
}
