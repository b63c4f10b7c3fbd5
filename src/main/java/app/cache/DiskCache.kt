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
            // The tag is looked up, but the key is built from the method and URL only.
            request.tag(NetTag.CacheKey::class.java)
            // SHA-1 hex of method followed by URL: always 40 characters, identical for identical
            // method and URL.
            return (request.method + request.url).encodeUtf8().sha1().hex()
        }
    }

}
