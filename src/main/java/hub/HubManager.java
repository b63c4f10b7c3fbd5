package hub;

import android.content.Context;

/** The hub MvvmHubProvider starts at process start: it keeps the application context. */
public final class HubManager {

    private static final HubManager INSTANCE = new HubManager();

    private Context context;

    private HubManager() {
    }

    public static HubManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }
}
