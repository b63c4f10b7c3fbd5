/*
 * Finishes, finds and tests activities taken from ActivityTracker.getActivityList(). Each search
 * matches by exact class equality, so a subclass of the given class never matches. Every
 * short-named variant passes false for animate, and that makes overridePendingTransition(0, 0) run
 * after finish to drop the exit transition.
 */
package app.ui;

import android.app.Activity;

import java.util.Iterator;
import java.util.List;

public abstract class ActivityUtils {

    public static void addLifecycleListener(Activity activity, AppUtils.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        ActivityTracker.addLifecycleCallbacks(activity, activityLifecycleCallbacks);
    }

    public static void finish(Activity activity) {
        finishActivity(activity, false);
    }

    /**
     * With animate true it returns straight after finish and keeps the default transition.
     * Otherwise the zero transition is set right after finish so that it applies to this exit.
     */
    public static void finishActivity(Activity activity, boolean animate) {
        activity.finish();
        if (animate) {
            return;
        }
        activity.overridePendingTransition(0, 0);
    }

    public static void finishActivityOfClass(Class cls) {
        finishActivityOfClassNoAnim(cls, false);
    }

    /**
     * Finishes every listed activity of exactly class cls, not just the first one. The transition
     * is dropped for each one when animate is false.
     */
    public static void finishActivityOfClassNoAnim(Class cls, boolean animate) {
        Iterator it = ActivityTracker.getActivityList().iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (activity.getClass().equals(cls)) {
                activity.finish();
                if (!animate) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    public static void finishAllActivities() {
        finishAllActivitiesNoAnim(false);
    }

    /**
     * Finishes every listed activity, with no class test.
     */
    public static void finishAllActivitiesNoAnim(boolean animate) {
        Iterator it = ActivityTracker.getActivityList().iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            activity.finish();
            if (!animate) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    public static void finishOtherActivities(Class cls) {
        finishOtherActivitiesNoAnim(cls, false);
    }

    /**
     * Goes through finishActivity, so animate means the same thing there. Every listed activity
     * whose class is not exactly cls is finished.
     */
    public static void finishOtherActivitiesNoAnim(Class cls, boolean animate) {
        Iterator it = ActivityTracker.getActivityList().iterator();
        while (it.hasNext()) {
            Activity activity = (Activity) it.next();
            if (!activity.getClass().equals(cls)) {
                finishActivity(activity, animate);
            }
        }
    }

    public static boolean finishActivitiesUntil(Class cls, boolean includeTarget) {
        return finishActivitiesUntilClass(cls, includeTarget, false);
    }

    /**
     * Walks the list in its own order and finishes each activity that comes before the first one
     * of class cls. That activity is finished too only when includeTarget is set, and then the
     * method returns true. If nothing matches, every listed activity has been finished and the
     * result is false.
     */
    public static boolean finishActivitiesUntilClass(Class cls, boolean includeTarget, boolean animate) {
        for (Activity activity : (List<Activity>) ActivityTracker.getActivityList()) {
            if (activity.getClass().equals(cls)) {
                if (includeTarget) {
                    finishActivity(activity, animate);
                }
                return true;
            } else {
                finishActivity(activity, animate);
            }
        }
        return false;
    }

    public static Activity getTopActivity() {
        return ActivityTracker.getTopActivity();
    }

    /**
     * Returns false for null, for an activity that is finishing and for one already destroyed.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Stops at the first activity whose class equals cls exactly.
     */
    public static boolean isActivityExists(Class cls) {
        Iterator it = ActivityTracker.getActivityList().iterator();
        while (it.hasNext()) {
            if (((Activity) it.next()).getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public static void removeActivity(Activity activity) {
        ActivityTracker.removeActivity(activity);
    }
}
