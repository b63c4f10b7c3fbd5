/*
 * Keeps a single process-wide Application in a static field and keeps ActivityTracker attached to
 * it. setApp stores the Application and moves the tracker when it changes, and getApp returns it
 * or throws. ActivityLifecycleCallbacks supplies hooks that reach ActivityTracker through
 * ActivityUtils.addLifecycleListener.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

public abstract class AppUtils {
    public static Application app;

    /**
     * Every hook has an empty default body, so a subclass overrides only the events it needs.
     */
    public static abstract class ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity) {
        }

        public void onActivityDestroyed(Activity activity) {
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }

        public void onLifecycleChanged(Activity activity, Lifecycle.Event event) {
        }
    }

    /**
     * Returns the stored Application, and throws NullPointerException when none has been set.
     */
    public static Application getApp() {
        Application application = app;
        if (application != null) {
            return application;
        }
        setApp(application);
        Application application2 = app;
        if (application2 != null) {
            return application2;
        }
        throw new NullPointerException("reflect failed.");
    }

    /**
     * A null argument is logged and ignored. The first Application is stored and attached, and the
     * same one again (by equals) does nothing. A different one first detaches the old Application
     * from ActivityTracker, then is stored and attached.
     */
    public static void setApp(Application application) {
        if (application == null) {
            Log.e("Utils", "app is null.");
            return;
        }
        Application application2 = app;
        if (application2 == null) {
            app = application;
            ActivityTracker.attach(application);
        } else {
            if (application2.equals(application)) {
                return;
            }
            ActivityTracker.detach(app);
            app = application;
            ActivityTracker.attach(application);
        }
    }
}
