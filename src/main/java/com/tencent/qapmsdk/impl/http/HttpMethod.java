/*
 * Lists the eight standard HTTP request methods as enum constants.
 */
package com.tencent.qapmsdk.impl.http;

public enum HttpMethod {
  GET,
  POST,
  PUT,
  DELETE,
  HEAD,
  TRACE,
  OPTIONS,
  CONNECT
}
