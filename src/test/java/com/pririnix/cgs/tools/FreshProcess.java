package com.pririnix.cgs.tools;

import android.os.Looper;
import androidx.lifecycle.LiveData;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;
import kotlin.Lazy;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;

/**
 * Each test runs as in a fresh process. Robolectric builds a new Application per test but keeps one
 * class loader, so state that the app holds in statics for a process's life would carry over: the
 * activity stack (top activity), the global click throttle (SystemClock restarts each test), the
 * session's user LiveData and the event bus with observers of earlier tests' activities, the floats.
 * A request still running when a test ends would post its answer after Robolectric has emptied the main
 * queue, and it would run in the next test's start, before that test has an app: those answers are let
 * land and dropped. Called from ShadowMMKV's resetter, which Robolectric runs after every test.
 */
final class FreshProcess {
    static void reset() {
        try {
            clear(Class.forName("app.ui.ActivityTracker"), null, "activities");
            clear(Class.forName("app.ui.ActivityTracker"), null, "listeners");
            clear(Class.forName("com.lzf.easyfloat.EasyFloat"), null, "floats");
            set(Class.forName("app.util.ClickUtils"), null, "lastGlobalClick", 0L);
            Class<?> session = Class.forName("app.user.UserSession");
            set(session, null, "isRefreshing", false);
            set(session, null, "isInit", true);
            LiveData<?> user = (LiveData<?>) field(session, "userInfoLiveData").get(null);
            set(LiveData.class, user, "mData", field(LiveData.class, "NOT_SET").get(null));
            set(LiveData.class, user, "mObservers", new androidx.arch.core.internal.SafeIterableMap<>());
            set(LiveData.class, user, "mActiveCount", 0);
            Class<?> bus = Class.forName("com.jeremyliao.liveeventbus.core.LiveEventBusCore");
            clear(bus, bus.getMethod("get").invoke(null), "bus");
            Lazy<?> client = (Lazy<?>) field(Class.forName("app.network.api.ApiClient"), "client$delegate").get(null);
            if (client.isInitialized()) {
                Dispatcher calls = ((OkHttpClient) client.getValue()).dispatcher();
                for (long end = System.currentTimeMillis() + 5000; calls.runningCallsCount() + calls.queuedCallsCount() > 0
                        && System.currentTimeMillis() < end; ) Thread.sleep(20);
            }
            ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).reset();
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> c, String name) throws NoSuchFieldException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static void set(Class<?> c, Object on, String name, Object value) throws ReflectiveOperationException {
        field(c, name).set(on, value);
    }

    private static void clear(Class<?> c, Object on, String name) throws ReflectiveOperationException {
        Object v = field(c, name).get(on);
        if (v instanceof Map<?, ?> m) m.clear();
        else ((Collection<?>) v).clear();
    }
}
