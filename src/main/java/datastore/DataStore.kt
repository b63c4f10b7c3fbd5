/*
 * Sealed base for closeable stores, each exposing an optional key and a buffered data source.
 */
package datastore

import okio.BufferedSource
import java.io.Closeable

sealed class DataStore : Closeable {
    /**
     * 供子类继承的key类型
     */
    abstract class Key

    /**
     * DataStore的key
     */
    abstract val key: Key?

    /**
     * 数据源
     */
    abstract val source: BufferedSource
}
