/*
 * Declares a buffered input contract joining Source with NIO's ReadableByteChannel, for reading
 * bytes, byte strings, fixed-width numbers, decimal and hexadecimal numbers, text and lines
 * through an okio Buffer. Several reads declare EOFException, while others such as readByte,
 * readInt and readUtf8Line declare no checked exception.
 */
package app.io;

import okio.Buffer;
import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import okio.ByteString;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer getBuffer();

    Buffer buffer();

    boolean exhausted();

    long indexOf(ByteString bytes);

    long indexOfElement(ByteString targetBytes);

    InputStream inputStream();

    BufferedSource peek();

    boolean rangeEquals(long offset, ByteString bytes);

    long readAll(Sink sink);

    byte readByte();

    byte[] readByteArray();

    byte[] readByteArray(long byteCount);

    ByteString readByteString();

    ByteString readByteString(long byteCount);

    long readDecimalLong() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    void readFully(Buffer sink, long byteCount) throws EOFException;

    long readHexadecimalUnsignedLong() throws EOFException;

    int readInt();

    int readIntLe();

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    short readShort() throws EOFException;

    short readShortLe() throws EOFException;

    String readString(Charset charset);

    String readUtf8(long byteCount);

    String readUtf8Line();

    String readUtf8LineStrict(long limit);

    boolean request(long byteCount);

    void require(long byteCount);

    /**
     * Takes an Options, which is an empty abstract class in this package.
     */
    int select(Options options);

    void skip(long byteCount);
}
