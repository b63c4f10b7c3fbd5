package app.util;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Each method casts Glide's request manager to GlideRequestManager. This only works if the Glide
 * setup produces that type; otherwise the cast throws ClassCastException.
 */
public abstract class GlideUtils {

    public static GlideRequestManager glideWithActivity(Activity activity) {
        return (GlideRequestManager) Glide.with(activity);
    }

    public static GlideRequestManager glideWithFragment(androidx.fragment.app.p_2 fragment) {
        return (GlideRequestManager) Glide.with(fragment);
    }

    public static GlideRequestManager glideWithContext(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }
}
