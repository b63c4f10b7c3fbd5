// Stand-in for Drake Net's request tags (not served here): the cache key a request may carry.
package com.drake.net.tag

sealed class NetTag {
    class CacheKey(val value: String) : NetTag()
}
