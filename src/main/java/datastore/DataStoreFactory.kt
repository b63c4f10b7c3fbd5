package datastore

import android.content.Context
import app.files.AppFiles
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import java.io.Closeable

/**
 * 创建[DataStore]
 *
 * @param source   数据源
 * @param context  Context
 */
fun create(
    source: BufferedSource,
    context: Context
): DataStore = FileDataStore(bufferedSource = source, fileProducer = {
    AppFiles.appDataDir(context)
}, key = null)

/**
 * 创建[DataStore]，指定key
 *
 * @param source   数据源
 * @param context  Context
 * @param key     自定义key
 */
fun createWithKey(
    source: BufferedSource,
    context: Context,
    key: DataStore.Key?
): DataStore = FileDataStore(bufferedSource = source, { AppFiles.appDataDir(context) }, key = key)

/**
 * 用于创建[SingleProcessDataStore]
 */
fun createInternal(
    path: Path,
    fileSystem: FileSystem = FileSystem.SYSTEM,
    name: String? = null,
    onClose: Closeable? = null
): DataStore = SingleProcessDataStore(
    path = path,
    fileSystem = fileSystem,
    name = name,
    onClose = onClose,
    key = null
)
