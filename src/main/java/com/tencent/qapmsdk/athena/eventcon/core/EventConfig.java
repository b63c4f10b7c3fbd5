/*
 * Holds the storage directory for event files and persists bucket names in the shared preferences
 * held by BaseInfo. init may replace the default directory and then has EventMeta load saved
 * buckets, so it must run before that metadata is used. saveBuckets and loadBuckets round-trip a
 * Map<String, Long> as one JSON object under the key athena_buckets_new.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

import android.text.TextUtils;

import com.tencent.qapmsdk.athena.eventcon.data.EventBuckets;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.StorageUtil;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventConfig {
    /**
     * Defaults to an athena folder under the storage root and is replaced only when init receives
     * a non-null directory.
     */
    private static String dir = StorageUtil.getRootDir() + File.separator + "athena";

    public static String getDir() {
        return dir;
    }

    public static void init(EventInitParams param) {
        if (param == null) {
            throw new RuntimeException("EventCon init param error！");
        }
        if (null != param.getDir()) {
            dir = param.getDir();
        }
        EventMeta.getInstance().init();
    }

    /**
     * Each call writes the whole map, replacing whatever was stored before.
     */
    public static void saveBuckets(Map<String, Long> buckets) {
        String ret =  new JSONObject(buckets).toString();

        if (null != ret) {
            BaseInfo.editor.putString("athena_buckets_new", ret);
            BaseInfo.editor.commit();
        }
    }

    /**
     * Returns an empty EventBuckets when there are no preferences, nothing is stored, or the JSON
     * cannot be parsed; entries read before a bad value stay in the result.
     */
    public static EventBuckets loadBuckets() {
        EventBuckets buckets = new EventBuckets();
        if (null != BaseInfo.sharedPreferences) {
            String bucketStr = BaseInfo.sharedPreferences.getString("athena_buckets_new", "");
            try {
                if (TextUtils.isEmpty(bucketStr)) {
                    return buckets;
                }
                JSONObject jbuckets = new JSONObject(bucketStr);
                Iterator<String> keys = jbuckets.keys();
                while(keys.hasNext()) {
                    String key = keys.next();
                    buckets.put(key, jbuckets.getLong(key));
                }
            } catch (JSONException e) {
                Logger.INSTANCE.exception("QAPM_athena_EventConConfig", e);
            }
        }
        return buckets;
    }
}
