package app.cache

import com.drake.net.tag.NetTag
import okhttp3.Request
import okio.ByteString.Companion.encodeUtf8
import java.io.Closeable
import java.io.Flushable

abstract class DiskCache : Closeable, Flushable {

    companion object {
        /** Create a cache key from [request]. */
        fun cacheKey(request: Request): String {
            // The tag's value is used as the key when present, else the method and URL.
            val key = request.tag(NetTag.CacheKey::class.java)?.value ?: (request.method + request.url)
            // SHA-1 hex of the key: always 40 characters, identical for identical
            // key.
            return key.encodeUtf8().sha1().hex()
        }
    }

}
