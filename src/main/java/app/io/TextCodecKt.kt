/*
 * Converts between strings and UTF-8 bytes, and creates new reentrant locks.
 */
package app.io

import java.util.concurrent.locks.ReentrantLock

fun String.toBytes(): ByteArray = this.toByteArray(Charsets.UTF_8)

fun ByteArray.toText(): String = String(this, Charsets.UTF_8)

fun createLock(): ReentrantLock = ReentrantLock()
