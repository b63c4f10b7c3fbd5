/*
 * Keeps a most-recent-first list of live activities and a per-activity list of AppUtils listeners,
 * both fed by one Application.ActivityLifecycleCallbacks object. attach registers that object;
 * detach unregisters it and empties both collections. In between, each framework lifecycle event
 * reorders or prunes the list and is forwarded to that activity's listeners. The one lock on
 * activities guards both collections, and listeners are called outside it.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The live activities of the process, newest first, kept from the Application's lifecycle
 * callbacks once AppUtils.setApp attached it, and the per-activity listeners that
 * ActivityUtils.addLifecycleListener registers (dropped when their activity is destroyed).
 */
final class ActivityTracker {

    /**
     * Index 0 is the most recently created or resumed activity. An activity appears at most once,
     * because moveToTop removes it before re-adding it.
     */
    private static final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Holds each activity until its destroy callback or detach removes the entry; every read and
     * write happens under the lock on activities.
     */
    private static final Map<Activity, List<AppUtils.ActivityLifecycleCallbacks>> listeners = new HashMap<>();

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // For example, if A is created, then B is created, and then A is resumed again, the
            // list becomes [A, B]. Start, pause and stop events never change the order.
            moveToTop(activity);
            dispatch(activity, Lifecycle.Event.ON_CREATE);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            dispatch(activity, Lifecycle.Event.ON_START);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            moveToTop(activity);
            dispatch(activity, Lifecycle.Event.ON_RESUME);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            dispatch(activity, Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            dispatch(activity, Lifecycle.Event.ON_STOP);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Listeners receive ON_DESTROY before their entry is removed; in the reverse order
            // they would never see it.
            dispatch(activity, Lifecycle.Event.ON_DESTROY);
            removeActivity(activity);
        }
    };

    private ActivityTracker() {
    }

    static void attach(Application application) {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    static void detach(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
        // Clears both collections under the same lock, so a concurrent reader sees them either
        // full or empty.
        synchronized (activities) {
            activities.clear();
            listeners.clear();
        }
    }

    /**
     * Null arguments are ignored. A listener may be registered before its activity's first event;
     * it only receives events that arrive after registration.
     */
    static void addLifecycleCallbacks(Activity activity, AppUtils.ActivityLifecycleCallbacks listener) {
        if (activity == null || listener == null) {
            return;
        }
        synchronized (activities) {
            List<AppUtils.ActivityLifecycleCallbacks> list = listeners.get(activity);
            if (list == null) {
                list = new ArrayList<>();
                listeners.put(activity, list);
            }
            // A listener that is already registered (by equals) is not added again, so it is never
            // called twice per event.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /** A copy, newest (top) activity first. */
    static List<Activity> getActivityList() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    /** The newest activity that is not finishing, else the newest one, else null. */
    static Activity getTopActivity() {
        // Prefers the newest activity that is neither finishing nor destroyed. If every tracked
        // activity is on its way out, the newest one is still returned rather than null.
        synchronized (activities) {
            for (Activity activity : activities) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    return activity;
                }
            }
            return activities.isEmpty() ? null : activities.getFirst();
        }
    }

    static void removeActivity(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            listeners.remove(activity);
        }
    }

    private static void moveToTop(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.addFirst(activity);
        }
    }

    /**
     * Looks up the listeners under the lock but invokes them without it, so a listener can
     * register further listeners or query the top activity without a
     * ConcurrentModificationException.
     */
    private static void dispatch(Activity activity, Lifecycle.Event event) {
        List<AppUtils.ActivityLifecycleCallbacks> list;
        synchronized (activities) {
            List<AppUtils.ActivityLifecycleCallbacks> registered = listeners.get(activity);
            if (registered == null) {
                return;
            }
            // Iterates over a copy, so listeners added during this dispatch receive only later
            // events.
            list = new ArrayList<>(registered);
        }
        for (AppUtils.ActivityLifecycleCallbacks listener : list) {
            switch (event) {
                case ON_CREATE: listener.onActivityCreated(activity); break;
                case ON_START: listener.onActivityStarted(activity); break;
                case ON_RESUME: listener.onActivityResumed(activity); break;
                case ON_PAUSE: listener.onActivityPaused(activity); break;
                case ON_STOP: listener.onActivityStopped(activity); break;
                case ON_DESTROY: listener.onActivityDestroyed(activity); break;
                default: break;
            }
            // Each listener first gets the event-specific method and then the generic
            // onLifecycleChanged for that same event.
            listener.onLifecycleChanged(activity, event);
        }
    }
}
