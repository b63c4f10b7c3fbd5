/*
 * Enumerates networking stacks and web components, with Other as a catch-all value.
 */
package com.tencent.qapmsdk.impl.http;

public enum HttpLibrary {
  URLConnection,
  URLSession,
  HttpClient,
  OkHttp,
  Webview,
  WebviewAJAX,
  ASIHTTP,
  AFNetworking,
  MKNetworkKit,
  WebViewResource,
  Other
}
