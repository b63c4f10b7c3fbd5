/*
 * Exposes a size-bounded DiskLruCache through the Cache interface, naming entries by a hash of the
 * caller's key. Each entry has two files: index 0 holds data and index 1 holds metadata, and the
 * editor and snapshot wrappers agree on this. A snapshot can open an editor and an editor can
 * reopen a snapshot, so callers can switch between reading and writing one entry. A null from the
 * underlying cache is returned as null.
 */
package app.diskcache

import dispatch.TaskDispatcher
import app.io.FilePath
import app.io.FileSystem
import okio.ByteString.Companion.encodeUtf8

class HashedDiskCache (
    val maxSize: Long,
    val directory: FilePath,
    override val dispatcher: FileSystem,
    ioDispatcher: TaskDispatcher,
) : Cache {
    companion object {
    }
    /**
     * A valueCount of 2 gives each entry exactly the two file slots, 0 and 1, used below.
     */
    private val lruCache = DiskLruCache(
        fileSystem = dispatcher,
        directory = directory,
        ioDispatcher = ioDispatcher,
        maxSize = maxSize,
        appVersion = 1,
        valueCount = 2
    )

    override fun openEditor(key: String): Cache.Editor? {
        // A null from edit is returned unchanged; otherwise the editor is wrapped.
        return lruCache.edit(key.hashKey())?.run(::EditorImpl)
    }

    override fun openSnapshot(key: String): Cache.Snapshot? {
        return lruCache[key.hashKey()]?.run(::SnapshotImpl)
    }

    // Entries are stored under the SHA-256 hex digest of the key's UTF-8 bytes.
    fun String.hashKey(): String {
        return encodeUtf8().sha256().hex()
    }

    internal class EditorImpl(
        private val editor: DiskLruCache.DiskLruEditor,
    ) : Cache.Editor {
        override fun openSnapshot(): SnapshotImpl? {
            return editor.snapshot()?.let(::SnapshotImpl)
        }

        override fun abort() {
            editor.abort()
        }

        override fun getMetadataSink(): FilePath {
            // Index 1 must match the metadata source that SnapshotImpl reads, or metadata and data
            // would be swapped.
            return editor.file(1)
        }

        override fun getDataSink(): FilePath {
            return editor.file(0)
        }
    }

    internal class SnapshotImpl(
        private val snapshot: DiskLruCache.DiskLruSnapshot,
    ) : Cache.Snapshot {

        override fun openEditor(): EditorImpl? {
            return snapshot.edit()?.let(::EditorImpl)
        }

        override fun close() {
            snapshot.close()
        }

        override fun getMetadataSource(): FilePath {
            return snapshot.file(1)
        }

        override fun getDataSource(): FilePath {
            return snapshot.file(0)
        }
    }

}
