/*
 * Defines one configuration class per monitoring plugin. Each one carries a numeric plugin id, a
 * Long mode value, a threshold, a display name, a report category and an entrance class-name
 * string. An instance starts with its constructor defaults and is then updated in place by
 * parseConfig, which receives that plugin's JSON section. Most subclasses first pass the section
 * to parseBase and then read their own keys with the optX accessors of org.json. The WebView,
 * WebViewNetwork, WebViewBread, WebViewSample and JsError configs skip parseBase and only keep the
 * raw JSON text. parseTrigger is the shared helper that turns a trigger string into a
 * ReportTrigger.
 */
package com.tencent.qapmsdk.base.config

import org.json.JSONObject

/**
 * Because the class is sealed, every subclass is nested in this file, so a when over a
 * MonitorConfig can cover all cases. plugin and mode are fixed at construction, while threshold
 * and the three strings stay writable so that parsing can overwrite them. curReportNum starts at 0
 * and nothing in this class changes it.
 */
sealed class MonitorConfig(
    @JvmField val plugin: Int,
    @JvmField val mode: Long,
    @JvmField var threshold: Int,
    @JvmField var pluginName: String = "",
    @JvmField var category: String = "",
    @JvmField var entrance: String = "",
    @JvmField var curReportNum: Int = 0
) : BaseConfig() {

    /**
     * The match is exact and case-sensitive on four literal strings. For example, "page_change"
     * gives PAGE_CHANGE, while "Page_Change", an empty string or any other text returns the
     * caller's default unchanged.
     */
    fun parseTrigger(type: String, default: ReportTrigger): ReportTrigger {
        return when(type) {
            "to_backend_change" -> {
                ReportTrigger.BACK_END_CHANGE
            }
            "at_once" -> {
                ReportTrigger.AT_ONCE
            }
            "to_frontend_change" -> {
                ReportTrigger.FRONT_ENT_CHANGE
            }
            "page_change" -> {
                ReportTrigger.PAGE_CHANGE
            }
            else -> {
                default
            }
        }
    }

    /**
     * Implementations mutate this instance and return nothing, so callers read the parsed values
     * from the object's fields afterwards.
     */
    abstract fun parseConfig(config: JSONObject)

    /**
     * DropFrameMonitor
     */
    class DropFrameConfig(
        plugin: Int = 101,
        mode: Long = 8,
        threshold: Int = 100 ,
        pluginName: String = "DropFrame",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.dropframe.DropFrameMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        // Nothing beyond parseBase is read, so the DropFrame-specific defaults above stay in
        // effect.
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * LooperMonitor
     */
    class LooperConfig(
        plugin: Int = 102,
        mode: Long = 4,
        threshold: Int = 200,
        pluginName: String = "Looper",
        category: String = "PERF_LAG",
        entrance: String = "com.tencent.qapmsdk.looper.LooperMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        @JvmField
        var openOverQ = false

        @JvmField
        var openNativeStack = true

        /**
         * This property is readable everywhere but can only be reassigned here inside the class,
         * which in practice means parseConfig.
         */
        var launchType = ReportTrigger.AT_ONCE
            private set

        override fun parseConfig(config: JSONObject) {
            parseBase(config)
            openOverQ = config.optBoolean("open_over_q", false)
            openNativeStack = config.optBoolean("open_native_stack", true)
            // optInt is called without a fallback, so a missing or non-numeric lag_threshold sets
            // threshold to 0 rather than keeping 200.
            threshold = config.optInt("lag_threshold")
            // When the key is absent or not a number, optDouble yields 0.3, and the Double is then
            // narrowed to Float.
            lagRatio = config.optDouble("lag_ration", 0.3).toFloat()

            // The trigger text is taken from the key named at_once. If it is missing or
            // unrecognised, parseTrigger leaves launchType at AT_ONCE.
            val lagLaunch = config.optString("at_once")
            launchType = parseTrigger(lagLaunch, ReportTrigger.AT_ONCE)
        }
    }

    /**
     * NativeLooper
     */
    class NativeLooperConfig(
        plugin: Int = 103,
        mode: Long = 0x100000,
        threshold: Int = 100,
        pluginName: String = "Native Looper",
        category: String = "PERF_CUSTOM_ISSUE",
        entrance: String = "com.tencent.qapmsdk.looper.NativeLooperMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }


    /**
     * WatchDogLooper
     */
    class WatchDogConfig(
        plugin: Int = 148,
        mode: Long = 0,
        threshold: Int = 100,
        pluginName: String = "WatchDog Looper",
        category: String = "PERF_CUSTOM_ISSUE",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * DeadLock Detect
     */
    class DeadLockConfig(
        plugin: Int = 150,
        mode: Long = 0L,
        threshold: Int = 100,
        pluginName: String = "DeadLock Looper",
        category: String = "PERF_CUSTOM_ISSUE",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * SQLite
     */
    class SqliteLintConfig(
        plugin: Int = 105,
        mode: Long = 2L,
        threshold: Int = 100,
        pluginName: String = "DB",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.db.SQLiteLintCore"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * IoCanary
     */
    class IoCanaryConfig(
        plugin: Int = 106,
        mode: Long = 1L,
        threshold: Int = 100,
        pluginName: String = "IO",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.io.IoCanaryCore"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * MemoryLeak
     */
    class MemoryLeakConfig(
        plugin: Int = 107,
        mode: Long = 0x40L,
        threshold: Int = 100,
        pluginName: String = "MemoryLeak",
        category: String = "PERF_MEM_LEAK",
        entrance: String = "com.tencent.qapmsdk.memory.MemoryLeakMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * The initial values 5000 and 100 only last until parseConfig runs, because the key reads
         * below have no fallbacks.
         */
        @JvmField
        var checkInterval: Int = 5000

        @JvmField
        var maxCheckCount = 100

        // 上报的hprof文件是否裁剪,默认true
        @JvmField
        var cropEnabled = true

        override fun parseConfig(config: JSONObject) {
            parseBase(config)
            // With no fallbacks given, absent keys yield 0, 0 and false here. That replaces 5000,
            // 100 and the default true of cropEnabled.
            checkInterval = config.optInt("check_interval")
            maxCheckCount = config.optInt("max_check_count")
            cropEnabled = config.optBoolean("is_crop")
        }
    }

    /**
     * MemoryCelling
     */
    class MemoryCellingHprofConfig(
        plugin: Int = 108,
        mode: Long = 0x80L,
        threshold: Int = 85,
        pluginName: String = "MemoryCellingHprof",
        category: String = "PERF_MEM_CEILING",
        entrance: String = "com.tencent.qapmsdk.memory.MemoryMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * As in MemoryLeakConfig, parseConfig overwrites this value with optInt and no fallback,
         * so an absent check_interval becomes 0.
         */
        @JvmField
        var checkInterval: Int = 5000

        // 上报的hprof文件是否裁剪
        @JvmField
        var cropEnabled = true

        override fun parseConfig(config: JSONObject) {
            parseBase(config)

            checkInterval = config.optInt("check_interval")
            // check_threshold is read as a fraction and stored as a whole percentage. For example,
            // 0.85 becomes 0.85f times 100, which is about 85.0000024, and truncates to 85. A
            // missing key makes optDouble return NaN, and NaN converted with toInt gives 0.
            threshold = (config.optDouble("check_threshold").toFloat() * 100).toInt()
            cropEnabled = config.optBoolean("is_crop")
        }
    }

    /**
     * MemoryCelling
     */
    class MemoryCellingValueConfig(
        plugin: Int = 109,
        mode: Long = 0x8000000,
        threshold: Int = 85,
        pluginName: String = "MemoryCellingValue",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.memory.MemoryMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * Only parseBase is applied. threshold keeps 85 unless parseBase changes it, unlike the
         * Hprof variant, which recomputes it.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }

    }

    /**
     * Battery
     */
    class BatteryConfig(
        plugin: Int = 124,
        mode: Long = 65536L,
        threshold: Int = 100,
        pluginName: String = "Battery",
        category: String ="",
        entrance: String = "com.tencent.qapmsdk.qqbattery.QQBatteryMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        /**
         * The class has no extra keys, so the section is handled entirely by parseBase.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * Device
     */
    class DeviceConfig(
        plugin: Int = 131,
        mode: Long = 0L,
        threshold: Int = 100,
        pluginName: String = "Device",
        category: String = "",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        /**
         * The class has no extra keys. mode defaults to 0 and entrance is empty.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * Resource
     */
    class ResourceConfig(
        plugin: Int = 138,
        mode: Long = 512L,
        threshold: Int = 2500,
        pluginName: String = "Resource",
        category: String ="",
        entrance: String = "com.tencent.qapmsdk.resource.ResourceMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        //是否进行全局监控
        var globalEnabled = false
            /**
             * The setter is private, so outside code sees the value that parseConfig last read
             * from is_global.
             */
            private set

        /**
         * Each constant wraps an integer code. Only OPEN_AUTO, with value 7, is written by the
         * code in this class.
         */
        enum class ResourceType(val value: Int) {
            OPEN_RESOURCE(1),
            OPEN_TAG(2),
            OPEN_AUTO(7),
            OUTSIDE_TAG(8)
        }

        override fun parseConfig(config: JSONObject) {
            parseBase(config)

            // A missing is_global reads as false.
            globalEnabled = config.optBoolean("is_global")
            // The global flag writes into the shared SDKConfig.RES_TYPE. That affects anything
            // reading it, not just this instance. When the flag is false, RES_TYPE is left as it
            // was rather than reset.
            if (globalEnabled) {
                SDKConfig.RES_TYPE = ResourceType.OPEN_AUTO.value
            }
        }
    }

    /**
     * JavaCrash
     */
    class JavaCrashConfig(
        plugin: Int = 144,
        mode: Long = 1024,
        threshold: Int = 100,
        pluginName: String = "Java Crash",
        category: String = "PERF_CRASH",
        entrance: String = "com.tencent.qapmsdk.crash.CrashMonitor"
    ): MonitorConfig(plugin, mode , threshold, pluginName, category, entrance) {

        /**
         * The field starts true, but parseConfig reads is_oom_dump without a fallback, so an
         * absent key turns it false.
         */
        @JvmField
        var oomDumpEnabled = true

        override fun parseConfig(config: JSONObject) {
            parseBase(config)

            oomDumpEnabled = config.optBoolean("is_oom_dump")
        }
    }

    /**
     * NativeCrash
     */
    class NativeCrashConfig(
        plugin: Int = 146,
        mode: Long = 1024,
        threshold: Int = 100,
        pluginName: String = "Native Crash",
        category: String = "PERF_CRASH",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        /**
         * The mode value 1024 and the category PERF_CRASH are the same as in JavaCrashConfig. Only
         * the plugin id, name and entrance differ.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * Anr
     */
    class AnrConfig(
        plugin: Int = 140,
        mode: Long = 0x800,
        threshold: Int = 100,
        pluginName: String = "Anr",
        category: String = "PERF_ANR",
        entrance: String =  "com.tencent.qapmsdk.crash.AnrMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        /**
         * Only parseBase is applied, with no ANR-specific keys.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * WebView
     */
    class WebViewConfig(
        plugin: Int = 141,
        mode: Long = 0x400000000L,
        threshold: Int = 2000,
        pluginName: String = "WebView",
        category: String ="",
        entrance: String = "com.tencent.qapmsdk.webview.WebViewMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * This holds the whole plugin section serialized as JSON text, for consumers that parse it
         * themselves.
         */
        @JvmField
        var configJson: String = ""

        /**
         * parseBase is not called, so threshold and the other base fields keep their constructor
         * values no matter what the section contains.
         */
        override fun parseConfig(config: JSONObject) {
            configJson = config.toString()
        }

    }

    /**
     * WebViewNetWork
     */
    class WebViewNetworkConfig(
        plugin: Int = 154,
        mode: Long = 0x100000000L,
        threshold: Int = 2000,
        pluginName: String = "WebView_NetWork",
        category: String ="",
        entrance: String = "com.tencent.qapmsdk.webview.WebViewNetworkMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * This field has the same role as in WebViewConfig: the full section as text, stored in
         * place of parsed fields.
         */
        @JvmField
        var configJson: String = ""

        /**
         * parseBase is skipped here as well, so threshold stays 2000.
         */
        override fun parseConfig(config: JSONObject) {
            configJson = config.toString()
        }

    }

    /**
     * BreadCrumb
     */
    class BreadCrumbConfig(
        plugin: Int = 0,
        mode: Long = 0x8000L,
        threshold: Int = 0,
        pluginName: String = "BreadCrumb",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.athena.BreadCrumb"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * This stays null until parseConfig runs, then holds the serialized section.
         */
        var collectedData: String? = null
            private set

        /**
         * The field starts true, but the is_collect_data read in parseConfig has no fallback, so a
         * missing key leaves it false.
         */
        var collectData = true
            private set

        override fun parseConfig(config: JSONObject) {
            parseBase(config)

            // Unlike the WebView configs, this class runs parseBase and also keeps the full
            // section text.
            collectedData = config.toString()
            collectData = config.optBoolean("is_collect_data")
        }

    }

    /**
     * WebViewBread
     */
    class WebViewBreadConfig(
        plugin: Int = 0,
        mode: Long = 0x2000000000L,
        threshold: Int = 2000,
        pluginName: String = "WebView_Bread",
        category: String ="",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * The text copy is taken without parseBase, so the base fields stay at their defaults.
         */
        @JvmField
        var configJson: String = ""

        override fun parseConfig(config: JSONObject) {
            configJson = config.toString()
        }

    }

    /**
     * WebViewSample
     */
    class WebViewSampleConfig(
        plugin: Int = 0,
        mode: Long = 0x1000000000L,
        threshold: Int = 2000,
        pluginName: String = "WebView_Sample",
        category: String ="",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * The field is written only by parseConfig below, with the section's toString output.
         */
        @JvmField
        var configJson: String = ""

        override fun parseConfig(config: JSONObject) {
            configJson = config.toString()
        }

    }

    /**
     * Http
     */
    class HttpConfig(
        plugin: Int = 142,
        mode: Long = 0x2000L,
        threshold: Int = 100,
        pluginName: String = "Http",
        category: String = "PERF_NET_REQUEST",
        entrance: String = "com.tencent.qapmsdk.socket.TrafficMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        //是否接入okhttp的流量
        @JvmField
        var okHttpEnabled = false

        //是否接入apache httpclient的流量
        @JvmField
        var httpClientEnabled = false

        //是否收集native层的流量数据
        @JvmField
        var nativeHttpEnabled = false

        /**
         * The field defaults to true, but parseConfig reads is_upload_cellular_network without a
         * fallback, so an absent key makes it false.
         */
        @JvmField
        var uploadOnCellular = true

        /**
         * Each of the four flags uses optBoolean with no fallback, so each flag is true only when
         * its key is present and holds true.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)

            okHttpEnabled = config.optBoolean("is_okhttp_enable")

            httpClientEnabled = config.optBoolean("is_httpclient_enable")

            nativeHttpEnabled = config.optBoolean("is_nativehttp_enable")

            uploadOnCellular = config.optBoolean("is_upload_cellular_network")
        }

    }

    /**
     * JsError
     */
    class JsErrorConfig(
        plugin: Int = 143,
        mode: Long = 0x800000000L,
        threshold: Int = 100,
        pluginName: String = "JsError",
        category: String ="",
        entrance: String = "com.tencent.qapmsdk.jserror.JsError"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * Like the WebView configs, this keeps only the section's text and skips parseBase.
         */
        @JvmField
        var configJson: String = ""

        override fun parseConfig(config: JSONObject) {
            configJson = config.toString()
        }

    }

    /**
     * Error
     */
    class ErrorConfig(
        plugin: Int = 113,
        mode: Long = 0L,
        threshold: Int = 100,
        pluginName: String = "Error",
        category: String = "",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * The body is empty, so parsing leaves every field of this config unchanged.
         */
        override fun parseConfig(config: JSONObject) {
        }

    }

    /**
     * BigBitmap
     */
    class BigBitmapConfig(
        plugin: Int = 152,
        mode: Long = 0x20000L,
        threshold: Int = 150,
        pluginName: String = "BigBitmap",
        category: String = "",
        entrance: String = "com.tencent.qapmsdk.bigbitmap.BitmapMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        /**
         * Only parseBase is applied. threshold starts at 150 unless the base parsing changes it.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * Default Config
     */
    class DefaultMonitorConfig(
        plugin: Int = 114,
        mode: Long = 0x2000000L,
        threshold: Int = 2500,
        pluginName: String = "",
        category: String = "",
        entrance: String = ""

    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {
        /**
         * This config has an empty pluginName and entrance, and reads only the base keys.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * LaunchMonitor
     */
    class LaunchConfig(
        plugin: Int = 166,
        mode: Long = 0x400000L,
        threshold: Int = 2500,
        pluginName: String = "LaunchMonitor",
        category: String = "PERF_LAUNCH",
        entrance: String = "com.tencent.qapmsdk.launch.LaunchMonitor"
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * All three launch thresholds start at 2500, the same as the threshold default. Each can
         * only be changed by parseConfig.
         */
        var coldLaunchThreshold = 2500
            private set

        var warmLaunchThreshold = 2500
            private set

        var firstLaunchThreshold = 2500
            private set

        override fun parseConfig(config: JSONObject) {
            parseBase(config)
            // optInt without a fallback turns any missing launch threshold key into 0, not 2500.
            coldLaunchThreshold = config.optInt("cold_launch_threshold")
            warmLaunchThreshold = config.optInt("warm_launch_threshold")
            firstLaunchThreshold = config.optInt("first_launch_threshold")
        }
    }

    /**
     * Blank monitor
     */
    class BlankMonitorConfig(
        plugin: Int = 177,
        mode: Long = 0L,
        threshold: Int = 2500,
        pluginName: String = "",
        category: String = "",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * Only parseBase is applied. plugin 177 and mode 0 come from the constructor defaults.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * PageMonitor
     */
    class PageMonitorConfig(
        plugin: Int = 188,
        mode: Long = 0x800000L,
        threshold: Int = 2500,
        pluginName: String = "PageMonitor",
        category: String = "",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        /**
         * Only parseBase is applied, and entrance stays empty.
         */
        override fun parseConfig(config: JSONObject) {
            parseBase(config)
        }
    }

    /**
     * This config has all ids and thresholds at 0 and reads nothing from the section. It only
     * records what it was given.
     */
    class DebugConfig(
        plugin: Int = 0,
        mode: Long = 0L,
        threshold: Int = 0,
        pluginName: String = "test",
        category: String = "",
        entrance: String = ""
    ): MonitorConfig(plugin, mode, threshold, pluginName, category, entrance) {

        var lastConfig: JSONObject? = null
            private set

        override fun parseConfig(config: JSONObject) {
            // The JSONObject reference itself is stored, not a text copy, so later changes to that
            // object are visible through lastConfig.
            lastConfig = config
        }
    }

}
