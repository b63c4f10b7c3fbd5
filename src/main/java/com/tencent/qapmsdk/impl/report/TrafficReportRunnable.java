/*
 * Drains both traffic queues into one JSON report and hands it to the report dispatcher. run is
 * what TrafficQueue posts: it builds and sends the report, then clears the scheduled flag so a
 * later recorded request can schedule another run. Each record is polled, checked by a validity
 * filter (HTTP rules for incoming, socket rules for outgoing) and, if kept, turned into an entry
 * whose service_data is a JSON string. Records that fail the filter are simply dropped, because
 * polling has already removed them.
 */
package com.tencent.qapmsdk.impl.report;

import android.text.TextUtils;

import com.tencent.qapmsdk.base.config.ConfigConstants;
import com.tencent.qapmsdk.base.config.HostBlacklist;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.base.monitorplugin.MonitorPluginManager;
import com.tencent.qapmsdk.base.reporter.ReportDispatcher;
import com.tencent.qapmsdk.base.reporter.data.model.ReportResult;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.util.VendorUtilHelper;
import com.tencent.qapmsdk.socket.record.TrafficRecord;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrafficReportRunnable implements Runnable {
  /**
   * Set from the first key passed to getInstanceForKey and kept after that.
   */
  private String reportKey = null;
  private static volatile TrafficReportRunnable instance = null;

  public static TrafficReportRunnable getInstance() {
    // The key is the vendor name when an application is known, otherwise default; only the first
    // call's key is stored.
    return getInstanceForKey(BaseInfo.application != null ? VendorUtilHelper.getVendorName(BaseInfo.application) : "default");
  }

  /**
   * 采集 HTTP 请求与 SOCKET 连接信息并上传
   */
  private void buildAndSendReport() {
    TrafficQueue queue;
    // With both queues empty there is nothing to send, so no JSON is built.
    if ((queue = TrafficQueue.getInstance()).getIncoming().isEmpty() && queue.getOutgoing().isEmpty()) {
      return;
    }
    // With the plugin disabled, both queues are emptied so these records are not sent by a later
    // run either.
    if (!MonitorPluginManager.PluginEnabledChecker.isEnabled(ConfigConstants.config.pluginId)) {
      queue.getOutgoing().clear();
      queue.getIncoming().clear();
      return;
    }
    JSONObject reportJsonObject = new JSONObject();
    // Any exception while building an entry ends the whole report in the catch below, and records
    // already polled are not put back.
    try {
      JSONObject metaData = new JSONObject();
      metaData.put("plugin", ConfigConstants.config.pluginId);
      reportJsonObject.put("meta", metaData);

      JSONArray array = new JSONArray();

      boolean valid;
      TrafficRecord record;
      // poll removes each record before validation, and records added by other threads while this
      // loop runs are taken in the same pass.
      while (!queue.getIncoming().isEmpty()) {
        record = queue.getIncoming().poll();
        valid = isHttpRecordValid(record);
        if (!valid) {
          continue;
        }
        JSONObject data = new JSONObject();
        data.put("time", record.startTime);
        data.put("net_type", record.netType);
        data.put("page_id", record.pageId);

        // ======serviceData====
        JSONObject serviceData = new JSONObject();
        serviceData.put("protocol", "http");
        serviceData.put("host_ip", record.hostIp);
        serviceData.put("url", record.url);
        serviceData.put("method", record.method);
        serviceData.put("status_code", record.statusCode);
        serviceData.put("bytes_sent", record.bytesSent);
        serviceData.put("bytes_received", record.bytesReceived);

        // 性能指标
        serviceData.put("dns_start", record.dnsStart);
        serviceData.put("dns_end", record.dnsEnd);
        serviceData.put("redirect_start", record.redirectStart);
        serviceData.put("redirect_end", record.redirectEnd);
        serviceData.put("conn_start", record.connStart);
        serviceData.put("conn_end", record.connEnd);
        serviceData.put("ssl_conn_start", record.sslConnStart);
        serviceData.put("ssl_conn_end", record.sslConnEnd);
        serviceData.put("req_start", record.reqStart);
        serviceData.put("req_end", record.reqEnd);
        // 考虑到实际情况 可能会出现响应头已到 但请求体还未发送完的情况
        long headerReceive = record.respStart;
        if (headerReceive < record.reqEnd) {
          headerReceive = record.reqEnd;
        }
        serviceData.put("resp_start", headerReceive);
        serviceData.put("resp_end", record.respEnd);
        serviceData.put("start_time", record.startTime);
        // end_time is the later of respEnd and endTime, e.g. respEnd 300 and endTime 280 give 300.
        long endTime = record.respEnd;
        if (endTime < record.endTime) {
          endTime = record.endTime;
        }
        serviceData.put("end_time", endTime);

        // 请求头与响应头
        serviceData.put("req_headers", new JSONObject(record.reqHeaders));
        serviceData.put("resp_headers", new JSONObject(record.respHeaders));

        // put 到 data 中
        data.put("service_data", serviceData.toString());
        // ======serviceData结束======
        array.put(data);
      }

      while (!queue.getOutgoing().isEmpty()) {
        record = queue.getOutgoing().poll();
        valid = isSocketRecordValid(record);
        if (!valid) {
          continue;
        }
        JSONObject data = new JSONObject();
        data.put("time", record.startTime);
        data.put("net_type", record.netType);
        data.put("page_id", record.pageId);

        // ======serviceData开始======
        JSONObject serviceData = new JSONObject();
        serviceData.put("protocol", "socket");
        serviceData.put("url", record.scheme + "://" + record.host + (record.path == null ? "" : record.path));
        serviceData.put("host_ip", record.hostIp);
        serviceData.put("dns_start", record.dnsStart);
        serviceData.put("dns_end", record.dnsEnd);
        serviceData.put("conn_start", record.connStart);
        serviceData.put("conn_end", record.connEnd);
        // For sockets, the record's responseCode is sent as error_code.
        serviceData.put("error_code", record.responseCode);

        data.put("service_data", serviceData.toString());
        array.put(data);
      }
      // If every record was filtered out, nothing is dispatched.
      if (array.length() == 0) {
        return;
      }
      reportJsonObject.put("data", array);
      ReportResult reportResult;
      reportResult = new ReportResult(0, "Http", true, 1, 1, reportJsonObject, true, false, BaseInfo.appInfo.appId);
      reportResult.setRealTime(false);
      reportResult.setPersist(true);
      ReportDispatcher.instance.dispatch(reportResult);
    } catch (Exception e) {
      Logger.INSTANCE.error("QAPM_Impl_TrafficReportRunnable", e);
    }
  }

  /**
   * Double-checked locking on the volatile field creates one shared instance; the key is stored
   * only while reportKey is still null.
   */
  public static TrafficReportRunnable getInstanceForKey(String key) {
    if (instance == null) {
      synchronized (TrafficReportRunnable.class) {
        if (instance == null) {
          instance = new TrafficReportRunnable();
        }
      }
    }
    if (instance.reportKey == null) {
      instance.reportKey = key;
    }
    return instance;
  }

  // 检测socket是否有效
  private boolean isSocketRecordValid(TrafficRecord record) {
    // null或空 host 域名黑名单不进行上报
    if (record == null || TextUtils.isEmpty(record.host) || TextUtils.isEmpty(record.scheme) || HostBlacklist.hosts.contains(record.host)) {
      // Socket records also need a scheme, because it is used to rebuild their url.
      return false;
    }
    // 错误直接上报
    if (record.responseCode > 400) {
      // Codes above 400 skip every timing check below, so failures are reported even with odd
      // timestamps; exactly 400 still goes through them.
      return true;
    }

    // 时间异常不上报
    if (record.endTime - record.startTime >= 1000000L) {
      // A span of 1000000 or more between start and end counts as bad timing, e.g. start 5 and end
      // 1000005 is dropped.
      return false;
    }

    // 建立连接时间异常不上报
    if ((record.connStart > 0 && record.connEnd > 0)
        || (record.connStart == 0 && record.connEnd == 0)) {
    } else {
      // Connection times pass only when both are positive or both are zero; e.g. connStart 10 with
      // connEnd 0 drops the record.
      return false;
    }

    // DNS解析时间异常不上报
    if ((record.dnsStart > 0 && record.dnsEnd > 0)
        || (record.dnsStart == 0 && record.dnsEnd == 0)) {
      // The DNS pair follows the same both-or-neither rule, and as the last check it decides the
      // result.
      return true;
    } else {
      return false;
    }
  }

  // 检测http是否有效
  private boolean isHttpRecordValid(TrafficRecord record) {
    // 空 host 域名黑名单不进行上报
    if (record == null || TextUtils.isEmpty(record.host) || HostBlacklist.hosts.contains(record.host)) {
      return false;
    }

    // 错误直接上报
    if (record.statusCode > 400) {
      // As with sockets, a status above 400 is reported without any timing checks.
      return true;
    }
    if (record.endTime - record.startTime >= 1000000L) {
      return false;
    }

    // 建立连接时间异常不上报
    if ((record.connStart > 0 && record.connEnd > 0)
        || (record.connStart == 0 && record.connEnd == 0)) {
    } else {
      return false;
    }

    // SSL连接异常不上报
    if ((record.sslConnStart > 0 && record.sslConnEnd > 0)
        || (record.sslConnStart == 0 && record.sslConnEnd == 0)) {
    } else {
      // The SSL pair uses the same both-or-neither rule, so a plain-HTTP request with both values
      // zero passes.
      return false;
    }

    // DNS解析时间异常不上报
    if ((record.dnsStart > 0 && record.dnsEnd > 0)
        || (record.dnsStart == 0 && record.dnsEnd == 0)) {
    } else {
      return false;
    }

    // 请求
    if (record.reqStart > 0 && record.reqEnd > 0) {
    } else {
      // Unlike the pairs above, the request times must both be positive; zeros here drop the
      // record.
      return false;
    }

    // 响应
    if (record.respStart > 0 && record.respEnd > 0) {
    } else {
      // The response times must likewise both be positive, so a request with no response timing is
      // never reported unless its status is above 400.
      return false;
    }

    return true;
  }

  @Override
  public void run() {
    buildAndSendReport();
    // Cleared only after sending, so scheduleReport calls made during the report post nothing.
    TrafficQueue.scheduled = false;
  }
}
