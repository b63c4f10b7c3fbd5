// Stand-in for Drake Net's CacheMode (not served here): how a request uses the cache.
package com.drake.net.cache

enum class CacheMode { READ, WRITE, READ_THEN_REQUEST, REQUEST_THEN_READ }
