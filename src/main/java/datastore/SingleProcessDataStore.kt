package datastore

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import java.io.Closeable

/**
 * A [DataStore] over one file of [fileSystem] (made by createInternal): the source opens on first
 * read; close closes it, then [onClose]. Reading after close throws.
 */
class SingleProcessDataStore(
    private val path: Path,
    private val fileSystem: FileSystem,
    val name: String?,
    private val onClose: Closeable?,
    override val key: DataStore.Key?
) : DataStore() {
    private var closed = false
    private var opened: BufferedSource? = null

    @get:Synchronized
    override val source: BufferedSource
        get() {
            check(!closed) { "closed" }
            return opened ?: fileSystem.source(path).buffer().also { opened = it }
        }

    @Synchronized
    override fun close() {
        closed = true
        opened?.close()
        onClose?.close()
    }
}
