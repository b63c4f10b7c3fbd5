/*
 * Turns finished, failed or answered HTTP requests into traffic records and queues them for
 * reporting. Each entry point first looks in TrafficRecordCache for a record stored under the same
 * URL (port stripped, query appended, an IP host also tried as its resolved name). It then copies
 * the request's URL, method, times and codes onto that record and queues it through TrafficQueue,
 * which also schedules the report. Without a cached record, a fresh one is built from the request,
 * except that recordRequest in online mode queues nothing. Every cache get, put and remove runs
 * while holding the TrafficRecordCache class lock.
 */
package com.tencent.qapmsdk.impl.traffic;

import android.text.TextUtils;

import com.tencent.qapmsdk.dns.cache.DnsCache;
import com.tencent.qapmsdk.impl.request.data.RequestInfo;
import com.tencent.qapmsdk.impl.monitor.NetworkMonitorSwitch;
import com.tencent.qapmsdk.impl.report.TrafficQueue;
import com.tencent.qapmsdk.socket.record.TrafficRecord;
import com.tencent.qapmsdk.socket.record.TrafficRecordCache;

import java.net.InetAddress;
import java.net.URL;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TrafficRecorder {
  private static TrafficRecord lookupRecord(RequestInfo request, boolean create) {
    try {
      TrafficRecord connec;
      String url = request.getUrl();
      URL urlObj = new URL(url);
      int port = urlObj.getPort();
      if (port != -1) {
        Pattern p = Pattern.compile(":" + port);
        String[] s = p.split(url);
        url = s.length > 1 ? s[0] + s[1] : s[0];
        url += request.getQuery() == null ? "" : ("?" + request.getQuery());
      } else {
        url += request.getQuery() == null ? "" : ("?" + request.getQuery());
      }

      synchronized (TrafficRecordCache.class) {
        connec = TrafficRecordCache.get(url);
        if (connec == null) {
          if (isIpHost(urlObj)) {
            // 将host替换成域名 查找连接
            String host = urlObj.getHost();
            // For a dotted IPv4 host, the second lookup swaps the IP for the name DnsCache
            // resolves it to; on a miss, that swapped key is the one used below.
            url = url.replace(host, DnsCache.resolve(host));
            connec = TrafficRecordCache.get(url);
          }
        }
        // With create set, a miss stores the request under the key and a hit removes the entry, so
        // a returned record is no longer cached.
        if (create) {
          if (connec == null) {
            TrafficRecordCache.put(url, request);
          } else {
            TrafficRecordCache.remove(url);
          }
        }
        return connec;
      }
    } catch (Exception e) {
      return null;
    }
  }

  public static void recordRequest(RequestInfo request) {
    boolean online = NetworkMonitorSwitch.isOnline();
    TrafficRecord connec = lookupRecord(request, online);

    // 连接已经创建 则补全各时间准备上报
    if (connec != null) {
      connec.url = request.getUrl();
      connec.httpMethod = request.getMethod();
      connec.startTime = request.getStartTime();
      connec.endTime = request.getEndTime();

      // A status code already on the cached record is kept; only 0 is replaced by the request's.
      if (connec.statusCode == 0) {
        connec.statusCode = request.getStatusCode();
      }
      submitRecord(connec, request);
    } else {
      // 在线模式下不去创建新连接 离线模式下创建新的连接
      if (online) {
        // In online mode the lookup above already stored this request in the cache on a miss, so
        // nothing is queued now.
        return;
      }
      submitRecord(createRecord(request), request);
    }
  }

  /**
   * Looks up without create and removes the entry through removeRecord; both codes are always
   * overwritten, and the stored url carries the query, unlike the other paths.
   */
  public static void recordError(RequestInfo requestInfo, Exception exception) {
    TrafficRecord connec = lookupRecord(requestInfo, false);
    if (connec != null) {
      connec.url = requestInfo.getUrl()
          + (requestInfo.getQuery() == null ? "" : ("?" + requestInfo.getQuery()));
      connec.httpMethod = requestInfo.getMethod();
      connec.startTime = requestInfo.getStartTime();
      connec.endTime = requestInfo.getEndTime();
      connec.statusCode = requestInfo.getStatusCode();
      connec.responseCode = requestInfo.getResponseCode();
      removeRecord(requestInfo);
    } else {
      connec = createRecord(requestInfo);
    }
    submitRecord(connec, requestInfo);
  }

  public static void recordResponse(RequestInfo requestInfo, String contentType) {
    TrafficRecord connec = lookupRecord(requestInfo, false);
    if (connec != null) {
      connec.url = requestInfo.getUrl();
      connec.httpMethod = requestInfo.getMethod();
      connec.startTime = requestInfo.getStartTime();
      connec.endTime = requestInfo.getEndTime();
      // The cached codes are replaced when none is set yet or when the request's response code is
      // above 400; e.g. a cached 200 is overwritten when the response code is 502.
      if ((connec.statusCode == 0) || (requestInfo.getResponseCode() > 400)) {
        connec.statusCode = requestInfo.getStatusCode();
        connec.responseCode = requestInfo.getResponseCode();
      }
      removeRecord(requestInfo);
    } else {
      connec = createRecord(requestInfo);
    }
    submitRecord(connec, requestInfo);
  }

  /**
   * Follows recordResponse, but sets the page id and queues the record itself instead of going
   * through submitRecord.
   */
  public static void recordResponseWithHeaders(RequestInfo requestInfo, TreeMap connectionHeader,
                                               String contentType) {
    TrafficRecord connec = lookupRecord(requestInfo, false);
    if (connec != null) {
      connec.url = requestInfo.getUrl();
      connec.httpMethod = requestInfo.getMethod();
      connec.startTime = requestInfo.getStartTime();
      connec.endTime = requestInfo.getEndTime();
      if ((connec.statusCode == 0) || (requestInfo.getResponseCode() > 400)) {
        connec.statusCode = requestInfo.getStatusCode();
        connec.responseCode = requestInfo.getResponseCode();
      }
      removeRecord(requestInfo);
    } else {
      connec = createRecord(requestInfo);
    }
    String pageid = requestInfo.getPageId();
    if (!TextUtils.isEmpty(pageid)) {
      connec.pageId = pageid;
    }
    TrafficQueue.getInstance().addIncoming(connec);
    TrafficQueue.getInstance().scheduleReport();
  }

  /**
   * Returns early on a null record or request; a non-empty page id from the request overrides the
   * record's.
   */
  private static void submitRecord(TrafficRecord connec, RequestInfo requestInfo) {
    if (connec == null || requestInfo == null) {
      return;
    }
    String pageid = requestInfo.getPageId();
    if (!TextUtils.isEmpty(pageid)) {
      connec.pageId = pageid;
    }
    TrafficQueue.getInstance().addIncoming(connec);
    TrafficQueue.getInstance().scheduleReport();
  }

  private static boolean isIpHost(URL urlObj) {
    String host = urlObj.getHost();
    Pattern pattern = Pattern
        .compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d{1,2})(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d{1,2})){3}$");
    Matcher matcher = pattern.matcher(host);
    return matcher.find();
  }

  /**
   * Rebuilds the same key as lookupRecord and removes it. Exceptions are swallowed, so a malformed
   * URL removes nothing.
   */
  private static void removeRecord(RequestInfo request) {
    try {
      String url = request.getUrl();
      URL urlObj = new URL(url);
      if (urlObj.getPort() != -1) {
        String[] s = Pattern.compile(":" + urlObj.getPort()).split(url);
        url = s.length > 1 ? s[0] + s[1] : s[0];
      }
      url += request.getQuery() == null ? "" : ("?" + request.getQuery());
      synchronized (TrafficRecordCache.class) {
        // The name-swapped key is tried only when the plain key is absent and the host is an IP.
        if (TrafficRecordCache.get(url) == null && isIpHost(urlObj)) {
          url = url.replace(urlObj.getHost(), DnsCache.resolve(urlObj.getHost()));
        }
        TrafficRecordCache.remove(url);
      }
    } catch (Exception e) {
    }
  }

  /**
   * Fills a new record from the request, then parses its URL for the host and IP. Any exception
   * keeps the fields already set and still returns the record, so the result is never null.
   */
  private static TrafficRecord createRecord(RequestInfo requestInfo) {
    TrafficRecord ret = new TrafficRecord();
    ret.url = requestInfo.getUrl();
    ret.httpMethod = requestInfo.getMethod();
    ret.startTime = requestInfo.getStartTime();
    ret.endTime = requestInfo.getEndTime();
    ret.requestType = requestInfo.getRequestType();
    ret.statusCode = requestInfo.getStatusCode();
    ret.responseCode = requestInfo.getResponseCode();
    String strUrl = ret.url;
    try {
      URL urlObj = new URL(strUrl);
      ret.host = urlObj.getHost();
      if (isIpHost(urlObj)) {  // host 就是 hostIp
        ret.hostIp = urlObj.getHost();
      } else {
        // getAllByName may block on a real lookup; the first returned address becomes hostIp.
        InetAddress[] addrs = InetAddress.getAllByName(urlObj.getHost());
        long duration = DnsCache.getLookupDuration(urlObj.getHost());
        ret.dnsDuration = duration;
        // DNS start and end are copied only when DnsCache reports a nonzero lookup duration for
        // the host.
        if (ret.dnsDuration != 0) {
          ret.dnsStart = DnsCache.getLookupStart(urlObj.getHost());
          ret.dnsEnd = DnsCache.getLookupEnd(urlObj.getHost());
        }
        if (addrs.length > 0) {
          ret.hostIp = addrs[0].getHostAddress();
        }
      }

    } catch (Exception e) {
    }

    return ret;
  }

}
