/*
 * Holds a log tag equal to this class's simple name and forwards channel lookups to
 * EnvironmentConfig.
 */
package app.util;

public final class LogTagHolder {
    public static final LogTagHolder INSTANCE = new LogTagHolder();
    public static final String TAG;

    static {
        TAG = LogTagHolder.class.getSimpleName();
    }

    public final String getChannel() {
        return EnvironmentConfig.INSTANCE.getChannel();
    }
}
