/*
 * Declares a buffered output contract joining Sink with NIO's WritableByteChannel. Every write
 * method returns a BufferedSink, so calls can be chained, and getBuffer exposes the okio Buffer
 * that sits behind it.
 */
package app.io;

import okio.Buffer;
import java.nio.channels.WritableByteChannel;

import okio.ByteString;

public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink emit();

    BufferedSink emitCompleteSegments();

    BufferedSink write(ByteString byteString);

    BufferedSink write(byte[] source);

    BufferedSink write(byte[] source, int offset, int byteCount);

    BufferedSink write(Source source, long byteCount);

    long writeAll(Source source);

    BufferedSink writeByte(int value);

    BufferedSink writeDecimalLong(long value);

    @Override
    void flush();

    Buffer getBuffer();

    BufferedSink writeInt(int value);

    BufferedSink writeLong(long value);

    BufferedSink writeShort(int value);

    BufferedSink writeUtf8(String string);

    BufferedSink writeUtf8(String string, int beginIndex, int endIndex);
}
