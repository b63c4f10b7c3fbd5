/*
 * Gathers static factories that turn files, streams and sockets into Sink and Source objects, plus
 * a blackhole sink and buffered wrappers. Each method passes its arguments unchanged to JvmIo or
 * BufferedIo, so all behaviour lives in those classes.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public abstract class Okio {
    public static final boolean isAndroidGetsocknameError(AssertionError assertionError) {
        return JvmIo.isAndroidGetsocknameError(assertionError);
    }

    public static final Sink sink(File file) {
        return JvmIo.sink(file);
    }

    public static final Sink appendingSink(File file, boolean append) {
        return JvmIo.appendingSink(file, append);
    }

    public static final Source source(File file) {
        return JvmIo.source(file);
    }

    public static final Source source(InputStream inputStream) {
        return JvmIo.source(inputStream);
    }

    public static final Sink sink(OutputStream outputStream) {
        return JvmIo.sink(outputStream);
    }

    /**
     * The two socket overloads are the only ones here that declare IOException, passed on from
     * JvmIo.
     */
    public static final Sink sink(Socket socket) throws IOException {
        return JvmIo.sink(socket);
    }

    public static final Source source(Socket socket) throws IOException {
        return JvmIo.source(socket);
    }

    public static final Sink blackholeSink() {
        return BufferedIo.blackhole();
    }

    public static final BufferedSink buffer(Sink sink) {
        return BufferedIo.buffer(sink);
    }

    public static final BufferedSource buffer(Source source) {
        return BufferedIo.buffer(source);
    }

    /**
     * Hands mask and marker to JvmIo as given; nothing in this class reads them.
     */
    public static Sink sink$default(File file, boolean append, int mask, Object marker) {
        return JvmIo.sink$default(file, append, mask, marker);
    }
}
