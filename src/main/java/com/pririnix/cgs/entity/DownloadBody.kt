/*
 * Wraps an OkHttp ResponseBody, possibly null, as an immutable data value.
 */
package com.pririnix.cgs.entity

import okhttp3.ResponseBody

data class DownloadBody(val responseBody: ResponseBody?)
