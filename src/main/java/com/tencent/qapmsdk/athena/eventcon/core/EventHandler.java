/*
 * Runs event work on one looper thread: callers post Messages, and the what code picks the action
 * that handleMessage runs, in arrival order. Code 1003 adds a record to an in-memory queue, which
 * goes to EventController as one batch once it holds 100 records, the flush interval from
 * EventManager has passed, or the app is going down. Code 1005 hands over whatever is queued. Code
 * 1007 writes the queue to disk instead, either as an encrypted timestamped .bak file or as
 * newline-joined JSON through EventStorage. Codes 1001 and 1004 report a single record at once,
 * 1002 reports stored files, and 1006 saves a string.
 */
package com.tencent.qapmsdk.athena.eventcon.core;

import android.os.Message;

import com.tencent.qapmsdk.athena.eventcon.model.EventRecord;
import com.tencent.qapmsdk.athena.eventcon.storage.EventStorage;
import com.tencent.qapmsdk.base.encrypt.SMUtils;
import com.tencent.qapmsdk.base.meta.EncryptedPayload;
import com.tencent.qapmsdk.common.thread.HandlerThreadProvider;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.CodecUtil;
import com.tencent.qapmsdk.common.util.StorageUtil;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventHandler implements android.os.Handler.Callback {

    /**
     * Time of the last batch hand-over; enqueue measures the flush interval from it, and both
     * hand-over paths reset it.
     */
    private long startTime;
    private Queue<EventRecord> eventQueue;
    private android.os.Handler handler;
    private static volatile EventHandler instance;

    /**
     * Double-checked locking; because instance is volatile, other threads see a fully built
     * handler.
     */
    public static EventHandler getInstance() {
        if (instance == null) {
            synchronized (EventHandler.class) {
                if (instance == null) {
                    instance = new EventHandler();
                }
            }
        }
        return instance;
    }

    private EventHandler() {
        startTime = System.currentTimeMillis();
        eventQueue = new ConcurrentLinkedQueue<>();
        // Binds the handler to the shared looper from HandlerThreadProvider, so handleMessage
        // always runs on that thread.
        handler = new android.os.Handler(HandlerThreadProvider.getLooper(), this);
    }

    public void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    private void enqueue(EventRecord eventRecord, boolean isAppDown) {
        eventQueue.offer(eventRecord);
        // qSize includes the record just offered. For example, with a flush interval of 30 the
        // limit below is 30000 ms, so a record that arrives 31 s after startTime triggers a
        // hand-over even when only 5 records are queued.
        final int qSize = eventQueue.size();
        Logger.INSTANCE.d("QAPM_athena_EventHandler", "log size :" + qSize);
        // hand the queue over once it is full, the flush interval has passed or the app goes down
        if (qSize >= 100 || (System.currentTimeMillis() - startTime > EventManager.getInstance().getFlushInterval() * 1000L) || isAppDown) {
            ArrayList<EventRecord> output = new ArrayList<>();
            while (!eventQueue.isEmpty()) {
                output.add(eventQueue.poll());
            }
            EventController.reportEvents(output);
            startTime = System.currentTimeMillis();
        } else {
            Logger.INSTANCE.d("QAPM_athena_EventHandler", "go on ");
        }
    }

    /**
     * Hands over every queued record whatever its count or age; message 1005 calls it. When
     * nothing is queued, an empty list is still passed to reportEvents.
     */
    public void flushQueue() {
        ArrayList<EventRecord> output = new ArrayList<>();
        while (!eventQueue.isEmpty()) {
            output.add(eventQueue.poll());
        }
        EventController.reportEvents(output);
        startTime = System.currentTimeMillis();
    }

    /**
     * Persists queued records instead of reporting them. Any exception is logged, and records
     * already polled are not put back.
     */
    private void flushMemory() {
        try {
            if (!eventQueue.isEmpty()) {
                if (EventSettings.isEncrypt()) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("meta", EventMeta.getInstance().getMeta());
                    JSONArray jsonArray = new JSONArray();
                    while (!eventQueue.isEmpty()) {
                        EventRecord eventRecord = eventQueue.poll();
                        if (eventRecord != null) {
                            jsonArray.put(eventRecord.toJson());
                        }
                    }
                    jsonObject.put("events", jsonArray);
                    // The plaintext is the meta object plus an events array; when encrypt returns
                    // null, nothing is written and the polled records are not kept.
                    EncryptedPayload encrypt = SMUtils.INSTANCE.encrypt(CodecUtil.encode(jsonObject.toString()), true);
                    if (null != encrypt) {
                        // Each flush creates a new file named by the current time in milliseconds.
                        StorageUtil.writeFile(EventConfig.getDir() + "/event-" + System.currentTimeMillis() + ".bak", encrypt.toString(), false);
                        Logger.INSTANCE.i("QAPM_athena_EventHandler", "flush memory now!, " + jsonObject.toString());
                    }
                } else {
                    // Without encryption, records are stored one JSON object per line.
                    StringBuilder output = new StringBuilder();
                    while (!eventQueue.isEmpty()) {
                        EventRecord eventRecord = eventQueue.poll();
                        if (eventRecord != null) {
                            output.append(eventRecord.toJson().toString());
                            output.append("\n");
                        }
                    }
                    String result = output.toString();
                    Logger.INSTANCE.i("QAPM_athena_EventHandler", "flush memory now!, ", result);
                    EventStorage.getInstance().save(result);
                }
            }
        } catch (Exception e) {
            Logger.INSTANCE.exception("QAPM_athena_EventHandler", e);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
            case 1004:
                EventController.reportEvent((EventRecord) msg.obj);
                break;
            case 1002:
                EventController.reportFiles(EventConfig.getDir(), false);
                break;
            case 1003:
                boolean isAppDown = msg.arg1 == 1;
                enqueue((EventRecord) msg.obj, isAppDown);
                break;
            case 1006:
                EventStorage.getInstance().save((String) msg.obj);
                break;
            case 1007:
                flushMemory();
                break;
            case 1005:
                flushQueue();
                break;
            default:
                Logger.INSTANCE.e("QAPM_athena_EventHandler", "can't accept msg.what: " + msg.what);
                break;
        }
        // Returns true for every code, unknown ones included, so each message counts as handled.
        return true;
    }
}
