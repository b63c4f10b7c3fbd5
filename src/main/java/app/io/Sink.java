/*
 * Declares base output: write a byte count from an okio Buffer, flush, close, timeout.
 */
package app.io;

import okio.Buffer;
import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);
}
