/*
 * Holds the config file name and one shared Gson, exposed through getters on the INSTANCE
 * singleton. configFileName is static and not final, so the getter returns whatever value was last
 * assigned.
 */
package app.ui;

import com.google.gson.Gson;

public final class AppConfig {
    public static String configFileName = "app_config.ssr";
    public static final AppConfig INSTANCE = new AppConfig();
    public static final Gson gson = new Gson();

    public final String getConfigFileName() {
        return configFileName;
    }

    public final Gson getGson() {
        return gson;
    }
}
