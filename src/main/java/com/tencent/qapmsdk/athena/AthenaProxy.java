/*
 * Forwards breadcrumb calls to the Athena record and event managers, keeping no state of its own.
 * init wires RecordManager to the application context. The channel, flag and bucket methods write
 * into the shared EventManager singleton. The two record methods build an AthenaEvent, hand it to
 * RecordManager and return its JSON form.
 */
package com.tencent.qapmsdk.athena;

import android.text.TextUtils;

import com.tencent.qapmsdk.athena.eventcon.core.EventManager;
import com.tencent.qapmsdk.athena.eventcon.enums.EventKey;
import com.tencent.qapmsdk.athena.eventcon.event.AthenaEvent;
import com.tencent.qapmsdk.athena.trackrecord.core.RecordConfig;
import com.tencent.qapmsdk.athena.trackrecord.core.RecordListener;
import com.tencent.qapmsdk.athena.trackrecord.core.RecordManager;
import com.tencent.qapmsdk.base.breadcrumbreflect.AthenaInfo;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class AthenaProxy {

    /**
     * Does nothing when CommonUtil.isAvailable() reports false. Otherwise the recorder is
     * configured with realtime and upload on, a null directory and a count of 0, and its listener
     * ignores each recorded string. Any Exception from initialize is logged as a warning and not
     * rethrown.
     */
    public void init() {
        if (!CommonUtil.isAvailable())
            return;
        Logger.INSTANCE.d("QAPM_breadcrumb_AthenaProxy", "Init Athena");
        try {
            RecordManager.getInstance().initialize(BaseInfo.context, new RecordConfig() {
                @Override
                public boolean isRealtime() {
                    return true;
                }

                @Override
                public boolean isUpload() {
                    return true;
                }

                @Override
                public String getDir() {
                    return null;
                }

                @Override
                public int getCount() {
                    return 0;
                }
            }, new RecordListener() {
                @Override
                public void onRecord(String s) {
                }
            });
        } catch (Exception e) {
            Logger.INSTANCE.w("QAPM_breadcrumb_AthenaProxy", "no import athena jar");
        }
    }

    public void setChannelInstall(String channel) {
        EventManager.getInstance().putValue(EventKey.APP_CHANNEL_INSTALL, channel);
    }

    public void setChannelOpen(String channel) {
        EventManager.getInstance().putValue(EventKey.APP_CHANNEL_OPEN, channel);
    }

    public void setFlag(long flag) {
        // Builds the binary digits of flag lowest bit first and reverses them afterwards; for flag
        // 5 the loop appends 1, 0, 1 and the value sent is "101". A zero or negative flag fails
        // the flag > 0 test at once, so the value is an empty string.
        StringBuilder sb = new StringBuilder(64);
        for (; flag > 0; flag >>>= 1) {
            sb.append((flag & 0x01) > 0 ? "1" : "0");
        }
        // The flag goes out under EventKey.FLAG as a two-entry map whose name is always
        // apm_plugin.
        Map<String, String> maps = new HashMap<>();
        maps.put("name", "apm_plugin");
        maps.put("value", sb.reverse().toString());
        EventManager.getInstance().putValue(EventKey.FLAG, maps);
    }

    /**
     * 增加一定bucket名称
     */
    public void addBucket(String bucket) {
        EventManager.getInstance().addBucket(bucket);
    }

    /**
     * 移除一定bucket名称
     */
    public void removeBucket(String bucket) {
        EventManager.getInstance().removeBucket(bucket);
    }

    /**
     * 移除所有bucket名称
     */
    public void removeAllBuckets() {
        EventManager.getInstance().removeAllBuckets();
    }

    public void clearMemory() {
        EventManager.getInstance().clearMemory();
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
     * @return 事件排序ID
     */
    public String recordCustomEvent(String name, String label, String source, int value, Map<String, String> tags, Map<String, Long> keyValues) {
        // A null name yields null and records nothing. Any other name, even an empty one, gets the
        // prefix, so "login" is recorded as "CUSTOM_login".
        if (name == null) {
            return null;
        }
        name = "CUSTOM_" + name;//  'CUSTOM_' prefix
        AthenaEvent event = new AthenaEvent(name);
        event.setValue(value);
        // Label, source, tags and key values are set only when non-empty, so empty strings or maps
        // leave the event's defaults untouched; value is always set.
        if (!TextUtils.isEmpty(label)) {
            event.setLabel(label);
        }
        if (!TextUtils.isEmpty(source)) {
            event.setSource(source);
        }
        if (tags != null && !tags.isEmpty()) {
            event.setTags(tags);
        }
        if (keyValues != null && !keyValues.isEmpty()) {
            event.setValues(keyValues);
        }
        // Custom events are always recorded with realtime false. The returned string is the
        // event's toJson output, taken after recording.
        RecordManager.getInstance().record(event, false);
        return event.toJson();
    }


    /**
     * 内部事件上报
     *
     * @param name       事件名称
     * @param athenaInfo 事件附带信息
     * @return 事件排序ID
     */
    public String recordEvent(String name, AthenaInfo athenaInfo) {
        AthenaEvent athenaEvent = new AthenaEvent(name);
        // Realtime defaults to false, so a null athenaInfo records a non-realtime event carrying
        // only its name.
        boolean isRealTime = false;
        if (athenaInfo != null) {
            isRealTime = athenaInfo.isRealTime();
            // A zero value, zero time and empty label or state count as unset and are skipped.
            // Tags and key values are only null-checked, so an empty map is still set here, unlike
            // in recordCustomEvent.
            if (athenaInfo.getValue() != 0) {
                athenaEvent.setValue(athenaInfo.getValue());
            }
            if (!TextUtils.isEmpty(athenaInfo.getLabel())) {
                athenaEvent.setLabel(athenaInfo.getLabel());
            }
            long timeCost = athenaInfo.getTime();
            if (timeCost != 0) {
                athenaEvent.setTime(timeCost);
            }
            String state = athenaInfo.getState();
            if (!TextUtils.isEmpty(state)) {
                athenaEvent.setState(state);
            }
            Map<String, Long> keyValues = athenaInfo.getValues();
            if (keyValues != null) {
                athenaEvent.setValues(keyValues);
            }
            Map<String, String> tags = athenaInfo.getTags();
            if (tags != null) {
                athenaEvent.setTags(tags);
            }
        }

        // Unlike custom events, the realtime choice here follows athenaInfo.isRealTime().
        RecordManager.getInstance().record(athenaEvent, isRealTime);
        return athenaEvent.toJson();
    }

}
