/*
 * Holds traffic records waiting to be reported in two bounded, thread-safe queues: incoming for
 * HTTP requests and outgoing for socket connections. Both add methods drop records whose host the
 * monitor config rejects, and evict the oldest entry once more than 40 are held. scheduleReport
 * posts the report runnable with a one-minute delay. The scheduled flag stays set until that
 * runnable's run clears it, and while it is set, further calls post nothing.
 */
package com.tencent.qapmsdk.impl.report;

import android.os.Handler;

import com.tencent.qapmsdk.common.thread.HandlerThreadProvider;
import com.tencent.qapmsdk.socket.TrafficMonitor;
import com.tencent.qapmsdk.socket.record.TrafficRecord;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 流量上报队列 负责管理待上传的请求信息 传出时需要清理队列内容
 */
public class TrafficQueue {
  private static volatile TrafficQueue instance = null;
  private final ConcurrentLinkedQueue<TrafficRecord> incoming = new ConcurrentLinkedQueue<>();
  private final ConcurrentLinkedQueue<TrafficRecord> outgoing = new ConcurrentLinkedQueue<>();
  /**
   * Written here and cleared by TrafficReportRunnable.run, which makes it package-visible.
   */
  static volatile boolean scheduled = false;

  public static TrafficQueue getInstance() {
    if (instance == null) {
      synchronized (TrafficQueue.class) {
        if (instance == null) {
          instance = new TrafficQueue();
        }
      }
    }
    return instance;
  }

  public ConcurrentLinkedQueue<TrafficRecord> getOutgoing() {
    return outgoing;
  }

  // socket连接信息上报
  public void addOutgoing(TrafficRecord record) {
    if (!TrafficMonitor.config().isHostAllowed(record.host)) {
      return;
    }
    // With 41 held, the oldest is polled before the add, so a single writer keeps the queue at no
    // more than 41.
    if (outgoing.size() > 40) {
      outgoing.poll();
    }
    outgoing.add(record);
  }

  public void addIncoming(TrafficRecord record) {
    if (!TrafficMonitor.config().isHostAllowed(record.host)) {
      return;
    }

    // 防止队列无限增长
    if (incoming.size() > 40) {
      incoming.poll();
    }
    incoming.add(record);

  }

  public ConcurrentLinkedQueue<TrafficRecord> getIncoming() {
    return incoming;
  }

  public void scheduleReport() {
    if (!scheduled) {
      new Handler(HandlerThreadProvider.getLooper()).postDelayed(TrafficReportRunnable
          .getInstance(), 60 * 1000);
      scheduled = true;
    }
  }
}
