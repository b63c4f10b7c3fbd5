/*
 * Acts as the breadcrumb monitor plugin, a lazily created singleton. Once started, it turns
 * activity foreground and background changes and performance event types into named Athena events.
 * It also forwards custom events, channels, buckets and flags to an AthenaProxy. Every forwarding
 * call is gated by the enabled flag that start sets and stop clears. While disabled, most calls
 * return null or an empty string, and channels are parked in BreadCrumbConfig for
 * AthenaReporterMachine to apply later.
 */
package com.tencent.qapmsdk.athena;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.qapmsdk.athena.eventcon.core.EventMeta;
import com.tencent.qapmsdk.athena.trackrecord.element.tag.ElementTagger;
import com.tencent.qapmsdk.athena.trackrecord.view.ViewTracker;
import com.tencent.qapmsdk.base.breadcrumbreflect.AthenaInfo;
import com.tencent.qapmsdk.base.breadcrumbreflect.BreadCrumbEvent;
import com.tencent.qapmsdk.base.config.ConfigConstants;
import com.tencent.qapmsdk.base.config.SDKConfig;
import com.tencent.qapmsdk.base.listener.IBaseListener;
import com.tencent.qapmsdk.base.monitorplugin.QAPMMonitorPlugin;
import com.tencent.qapmsdk.common.lifecycle.ActivityLifecycleListener;
import com.tencent.qapmsdk.common.lifecycle.ActivityLifecycleMonitor;
import com.tencent.qapmsdk.common.logger.Logger;

import java.util.Map;

/**
 * 面包屑调用接口
 */
public class BreadCrumb extends QAPMMonitorPlugin implements ActivityLifecycleListener {
    private static volatile BreadCrumb instance;
    private boolean enabled = false;
    public static final int DEFAULT_INT = 0x0000;

    /**
     * Static and shared by the lifecycle callbacks: start and each onForeground set it, and
     * onBackground subtracts it from the current time.
     */
    private static long lastForegroundTime = 0L;

    @Override
    public void onCreate(Activity activity) {

    }

    /**
     * Resets the view tracker, but only while enabled.
     */
    private void onBackground() {
        if (proxy != null && enabled) {
            ViewTracker.getInstance().reset();
        }
    }

    @Override
    public void onResume(Activity activity) {
    }

    /**
     * The duration is clamped to Integer.MAX_VALUE before the int cast, so a very large gap cannot
     * wrap to a negative value. For example, going to the background 5000 ms after the last
     * foreground passes 5000 as the second AthenaInfo argument. The event is still dropped by
     * generateEvent while disabled.
     */
    @Override
    public void onBackground(Activity activity) {
        long currentMillis = System.currentTimeMillis();
        long duration = currentMillis - lastForegroundTime;
        if (duration >= Integer.MAX_VALUE)
        {
            duration = Integer.MAX_VALUE;

        }
        generateEvent(BreadCrumbEvent.EVENT_BACKGROUND, new AthenaInfo(null, (int) duration, 0, null, null, null, false, false));
    }

    /**
     * The foreground time is stored before the event is generated, so the next onBackground
     * measures from this moment even if this event is dropped.
     */
    @Override
    public void onForeground(Activity activity) {

        lastForegroundTime = System.currentTimeMillis();    //  标记开启
        generateEvent(BreadCrumbEvent.EVENT_FOREGROUND, new AthenaInfo(null, 0, 0, null, null, null, false, false));
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void clearUp() {

    }

    /**
     * Final and assigned in the constructor, so every instance has one.
     */
    private final AthenaProxy proxy;

    private BreadCrumb() {
        proxy = new AthenaProxy();
    }

    /**
     * 将内存中的数据写入到文件中
     */
    private void flushMemory() {
        proxy.clearMemory();
    }

    /**
     * 自定义事件上报
     *
     * @param name      事件ID
     * @param label     事件描述
     * @param source    事件来源
     * @param value     事件的值
     * @param tags      分类标签：key-value类型，如：{ “key1” : value1, “key2” : value2 }
     * @param keyValues 数值标签：key-value类型，如：{ “key1” : value1, “key2 : value2 }
     */
    @Deprecated
    public String generateUserEvent(String name, String label, String source, int value, Map<String, String> tags, Map<String, Long> keyValues) {
        // Returns null when disabled, whereas generateEvent returns an empty string in that case.
        if (proxy != null && enabled) {
            return proxy.recordCustomEvent(name, label, source, value, tags, keyValues);
        }
        return null;
    }

    /**
     * Returns an empty string when disabled, when athenaInfo says it cannot upload, or when the
     * event type has no mapping. Otherwise the type picks a fixed internal name, for example
     * EVENT_LAG becomes PERF_LAG. The proxy then records the event with athenaInfo's settings and
     * returns its JSON.
     */
    private String generateEvent(BreadCrumbEvent what, AthenaInfo athenaInfo) {
        if (!enabled) {
            return "";
        }
        if (athenaInfo != null && !athenaInfo.getCanUpload()) {
            return "";    //  不进行面包屑记录、上报、缓冲
        }

        String internalEventName = "";
        switch (what) {
            case EVENT_FOREGROUND:
                internalEventName = "_SYS.FOREGROUND";
                break;
            case EVENT_BACKGROUND:
                internalEventName = "_SYS.BACKGROUND";
                break;
            case EVENT_HTTP_ERROR:
                internalEventName = "PERF_NET_ERROR";
                break;
            case EVENT_LAG:
                internalEventName = "PERF_LAG";
                break;
            case EVENT_SLOW_REQUEST:
                internalEventName = "PERF_NET_SLOW";
                break;
            case EVENT_CRASH:
                internalEventName = "PERF_CRASH";
                break;
            case EVENT_ANR:
                internalEventName = "PERF_ANR";
                break;
            case EVENT_LAUNCH_PERF:
                internalEventName = "PERF_LAUNCH";
                break;
            case EVENT_PAGE_PERF:
                internalEventName = "PERF_PAGE_SLOW";
                break;
            case EVENT_CEILING:
                internalEventName = "PERF_MEM_CEILING";
                break;
            case APP_LAUNCH:
                internalEventName = "APP_LAUNCH";
                break;
            case EVENT_LAG_SLA:
                internalEventName = "SDK_LAG_SLA";
                break;
            // An unmapped type leaves the name empty, which the check below turns into an empty
            // result.
            default:
                Logger.INSTANCE.w("QAPM_athena_BreadCrumb", "what are you looking for");
                break;
        }

        if (TextUtils.isEmpty(internalEventName)) {
            return "";
        }

        return proxy.recordEvent(internalEventName, athenaInfo);
    }


    /**
     * 获取单例对象
     *
     * @return 面包屑对象
     */
    public static BreadCrumb getInstance() {
        if (instance == null) {
            synchronized (BreadCrumb.class) {
                if (instance == null) {
                    instance = new BreadCrumb();
                }
            }
        }
        return instance;
    }

    /**
     * 自定义事件上报
     *
     * @param name      业务自定义事件Id
     * @param tags      分类标签：key-value类型，如：{ “key1” : value1, “key2” : value2
     *                  }
     * @param keyValues 数值标签：key-value类型，如：{ “key1” : value1, “key2 :
     *                  value2 }
     * @return 事件排序ID
     */
    public String customEvent(String name, Map<String, String> tags, Map<String, Long> keyValues) {
        if (proxy != null && enabled) {
            // Custom events sent this way carry value 1 and an empty label and source, which
            // recordCustomEvent then leaves unset.
            return proxy.recordCustomEvent(name, "", "", 1, tags, keyValues);
        }
        return null;
    }

    /**
     * When enabled, the channel goes straight to EventManager. Otherwise it is stored in
     * BreadCrumbConfig, and AthenaReporterMachine.start pushes it later if it is non-empty.
     */
    public void setChannelInstall(String channel) {
        if (proxy != null && enabled) {
            proxy.setChannelInstall(channel);
        } else {
            BreadCrumbConfig.INSTALL_CHANNEL = channel;
        }
    }

    public void setChannelOpen(String channel) {
        if (proxy != null && enabled) {
            proxy.setChannelOpen(channel);
        } else {
            BreadCrumbConfig.OPEN_CHANNEL = channel;
        }
    }

    /**
     * 移除所有bucket名称
     */
    public void removeAllBuckets() {
        if (proxy != null && enabled) {
            proxy.removeAllBuckets();
        }
    }

    /**
     * 移除一定bucket名称
     */
    public void removeBucket(final String bucket) {
        if (proxy != null && enabled) {
            proxy.removeBucket(bucket);
        }
    }

    /**
     * 增加一定bucket名称
     */
    public void addBucket(final String bucket) {
        if (proxy != null && enabled) {
            proxy.addBucket(bucket);
        }
    }

    /**
     * 给一个View绑定一个名称
     *
     * @param view 需要绑定的View
     * @param tag  标记名称
     */
    public void setElementTag(final Object view, final String tag) {
        // Tagging happens whether or not the plugin is enabled.
        ElementTagger.setTag(view, tag);
    }

    /**
     * 标记曝光组件，当这个组件显示到屏幕上时，系统自动上报曝光埋点
     */
    public void setExposureElement(final Object view, final String tag) {
        // Sets the same name tag as setElementTag, plus the element_need_exposure marker set to
        // true.
        ElementTagger.setTag(view, tag);
        ElementTagger.setTag(view, "element_need_exposure", true);
    }

    /**
     * 在面包屑日志中上报用户自定义flag标志
     */
    public void setFlag(final long flag) {
        if (proxy != null && enabled) {
            proxy.setFlag(flag);
        }
    }

    /**
     * 从应用信息中获取指定值
     */
    public String getInfoFromApp(String value) {
        if (proxy != null && enabled) {
            // Reads from EventMeta directly rather than through the proxy.
            return EventMeta.getInstance().getAppValue(value);
        }
        return "";
    }

    public boolean isEnable() {
        return this.enabled;
    }


    @Override
    public void start() {
        // Starts only when the LAUNCH_SWITCH bit is set in the breadcrumb config flags and the
        // plugin is not already enabled. The proxy is initialized first and then enabled is set.
        // The foreground time is seeded so the first background event has a start point, and
        // finally this object registers for activity lifecycle callbacks.
        if ((SDKConfig.LAUNCH_SWITCH & ConfigConstants.breadCrumb.flags) > 0) {
            if (proxy != null && !enabled) {
                proxy.init();
                enabled = true;
                lastForegroundTime = System.currentTimeMillis();   //  初始化值
                ActivityLifecycleMonitor.instance.register(this);
            }
        }

    }

    @Override
    public void stop() {
        // Only clears the flag. The lifecycle registration stays in place, and the enabled checks
        // make later callbacks and calls record nothing.
        enabled = false;
    }

    @Override
    public void setListener(IBaseListener listener) {

    }
}
