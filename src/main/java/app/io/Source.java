/*
 * Declares base input: read a byte count into an okio Buffer, close, timeout.
 */
package app.io;

import okio.Buffer;
import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
