/*
 * Converts dp to pixels using the system display density.
 */
package app.ui;

import android.content.res.Resources;

public abstract class SizeUtils {

    /**
     * Adding 0.5 before the int cast rounds the result: density 2.75 and 10 dp give 27.5 + 0.5 =
     * 28.
     */
    public static int dp2px(float dpValue) {
        return (int) ((Resources.getSystem().getDisplayMetrics().density * dpValue) + 0.5f);
    }
}
