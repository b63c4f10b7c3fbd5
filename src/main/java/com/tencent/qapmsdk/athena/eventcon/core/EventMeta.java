/*
 * Keeps the per-process metadata attached to events: a display string, a map of app attributes,
 * and a set of bucket names. init fills the display string, loads saved buckets through
 * EventConfig, and records platform, brand, network and SDK details in the app map. Callers then
 * add channels, flags, labels or buckets, and each bucket change is saved at once. getMeta
 * refreshes one cached JSONObject from BaseInfo.userMeta and these fields on every call.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.qapmsdk.athena.eventcon.data.EventBuckets;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.network.NetworkState;
import com.tencent.qapmsdk.common.network.NetworkUtil;
import com.tencent.qapmsdk.common.util.DisplayUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventMeta {

    private static volatile EventMeta instance = null;
    /**
     * Handed to callers directly, so a later getMeta call changes the object they already hold.
     */
    private JSONObject meta;

    private String display;
    private String bucket;
    private int flag;
    private Map<String, String> app;
    private EventBuckets buckets;

    public static EventMeta getInstance() {
        if (instance == null) {
            synchronized (EventMeta.class) {
                if (instance == null) {
                    instance = new EventMeta();
                }
            }
        }
        return instance;
    }

    /**
     * Placeholders stay until init runs; nothing else in this class assigns bucket or flag.
     */
    private EventMeta() {
        display = "unknown";
        bucket = "unknown";
        flag = 0;
        app = new HashMap<>();
        buckets = new EventBuckets();
    }

    /**
     * Removes a null key from the caller's map itself before conversion; a null map gives an empty
     * object.
     */
    private JSONObject mapToJson(Map data) {
        if (null == data) {
            return new JSONObject();
        }
        data.remove(null);
        return new JSONObject(data);
    }

    /**
     * Removes a null element from the given collection itself before copying it; a null collection
     * gives an empty array.
     */
    private JSONArray toJsonArray(Collection data) {
        if (null == data) {
            return new JSONArray();
        }
        data.remove(null);
        return new JSONArray(data);
    }

    public EventBuckets getBuckets() {
        return buckets;
    }

    /**
     * Saves the now-empty map, so later loadBuckets calls return nothing.
     */
    public void clearBuckets() {
        buckets.clear();
        EventConfig.saveBuckets(buckets);
    }

    public void setChannelOpen(String openAppChannel) {
        if (null != app && !TextUtils.isEmpty(openAppChannel)) {
            app.put("channel_open", openAppChannel);
        }
    }

    public String getAppValue(String key) {
        if (null == app) {
            return "";
        }
        return app.containsKey(key) ? app.get(key) : "";
    }

    /**
     * Replaces any buckets added before this call with the saved ones, and overwrites the fixed
     * app keys.
     */
    public void init() {
        display = DisplayUtil.getDisplay(BaseInfo.app);
        buckets = EventConfig.loadBuckets();
        fillAppInfo();
    }

    public void setChannelInstall(String installAppChannel) {
        if (null != app && !TextUtils.isEmpty(installAppChannel)) {
            app.put("channel_install", installAppChannel);
        }
    }

    public JSONObject getMeta() {
        if (null == meta) {
            meta = new JSONObject();
        }
        try {
            meta.put("app_id", String.valueOf(BaseInfo.userMeta.appId));
            meta.put("user_id", BaseInfo.userMeta.userId);
            meta.put("version", BaseInfo.userMeta.version);

            meta.put("build_id", BaseInfo.userMeta.buildId);
            meta.put("device_id", BaseInfo.userMeta.deviceId);
            meta.put("model", BaseInfo.userMeta.model);
            meta.put("os", BaseInfo.userMeta.osVersion);
            meta.put("display", display);
            meta.put("bucket", bucket);
            meta.put("flag", flag);
            meta.put("app", mapToJson(app));
            meta.put("buckets", toJsonArray(buckets.keySet()));
        } catch (JSONException e) {
            Logger.INSTANCE.exception("QAPM_athena_EventConMeta", e);
        }
        return meta;
    }

    /**
     * Keys are stored with a bucket: prefix, so addBucket("a") stores bucket:a, and removeBucket
     * adds the same prefix so the two calls match. Null or empty values are ignored.
     */
    public void addBucket(String value) {
        if (!TextUtils.isEmpty(value)) {
            buckets.add("bucket:" + value);
            EventConfig.saveBuckets(buckets);
        }
    }

    public void removeBucket(String value) {
        if (!TextUtils.isEmpty(value)) {
            buckets.remove("bucket:" + value);
            EventConfig.saveBuckets(buckets);
        }
    }

    /**
     * Reads String values under name and value; a value of another type throws ClassCastException,
     * which is logged. For example, name=dark with value=1 stores flag_dark=1 in the app map.
     */
    public void addFlag(HashMap<? ,?> hm) {

        if (null != app && null != hm) {
            try {
                String k = (String) hm.get("name");
                String v = (String) hm.get("value");
                if (null != k && null != v) {
                    app.put("flag_" + k, v);
                }
            } catch (Exception e) {
                Logger.INSTANCE.exception("QAPM_athena_EventConMeta", e);
            }
        }
    }

    /**
     * Works like addFlag but uses the label_ prefix, so a flag and a label with the same name do
     * not collide.
     */
    public void addLabel(HashMap<?, ?> hm) {
        if (null != app && null != hm) {
            try {
                String k = (String) hm.get("name");
                String v = (String) hm.get("value");
                if (null != k && null != v) {
                    app.put("label_" + k, v);
                }
            } catch (Exception e) {
                Logger.INSTANCE.exception("QAPM_athena_EventConMeta", e);
            }
        }
    }

    /**
     * Copies every entry, which can overwrite keys that fillAppInfo set, such as platform or
     * net_op.
     */
    public void putAppValues(Map<String, String> hm) {
        if (null != app && null != hm) {
            app.putAll(hm);
        }
    }

    private void fillAppInfo() {
        if (null == app) {
            app = new HashMap<String, String>();
        }

        NetworkUtil networkUtil = NetworkUtil.instance;
        String netOperator = networkUtil.getOperator();
        NetworkState networkState = networkUtil.getNetworkState();

        // 平台
        app.put("platform", "android");
        // 手机厂商
        app.put("brand", Build.BRAND);
        // 网络类型
        String netWorkType = networkState.getType();
        app.put("net_type", netWorkType);
        // 网络运营商
        if (TextUtils.isEmpty(netOperator)) {
            // An empty or null operator name is stored as others.
            netOperator = "others";
        }
        app.put("net_op", netOperator);
        // sdk 版本
        app.put("sdk_ver", BaseInfo.userMeta.sdkVersion);
        // OS(VERSION)
        app.put("os", BaseInfo.userMeta.os);
    }
}
