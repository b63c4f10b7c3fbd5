/*
 * Static wrappers around Glide.with that tie image requests to the Activity, Fragment or Context
 * passed in, so Glide follows that host's lifecycle when pausing and clearing requests.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Each method returns Glide's request manager for the given host.
 */
public abstract class GlideUtils {

    public static RequestManager glideWithActivity(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager glideWithFragment(androidx.fragment.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager glideWithContext(Context context) {
        return Glide.with(context);
    }
}
