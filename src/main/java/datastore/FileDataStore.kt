/*
 * Serves a buffered source, either the one given or one opened lazily from path and then cached.
 * Close marks the store closed, closes that source quietly and deletes the file at path.
 */
package datastore

import app.files.AppFiles
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.File

/**
 * 创建时处于打开状态，使用[create]或[createWithKey]创建。
 *
 * 错误用法：close后仍继续使用。
 */
class FileDataStore(
    private var bufferedSource: BufferedSource?,
    private val fileProducer: () -> File,
    override val key: DataStore.Key?
) : DataStore() {

    private var closed = false
    private var path: Path? = null

    fun getFileSystem(): FileSystem {
        return FileSystem.SYSTEM
    }

    private fun checkNotClosed() {
        check(value = !closed) { "closed" }
    }


    /**
     * Synchronized with close, so a read cannot interleave with shutdown; after close,
     * checkNotClosed throws IllegalStateException.
     */
    @get:Synchronized
    override val source: BufferedSource
        get() {
            checkNotClosed()
            bufferedSource?.let { return it }
            return getFileSystem().source(file = path!!)
                .buffer()
                .also { bufferedSource = it }
        }

    @Synchronized
    override fun close() {
        closed = true
        bufferedSource?.let { AppFiles.closeQuietly(it) }
        path?.let { getFileSystem().delete(it) }
    }

}
