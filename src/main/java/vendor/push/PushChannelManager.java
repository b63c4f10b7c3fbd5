/*
 * Fetches a string from a system component chosen by device manufacturer and saves it when one is
 * found. registerVendorPush upper-cases Build.MANUFACTURER, compares it with configured vendor
 * names, and picks at most one route. A route either binds a service and makes a Binder call
 * through RemoteServiceProxy, calls or queries a content provider, or invokes a method by
 * reflection. Each route writes into the shared result field, and a non-empty result is then
 * written to ValueStore and to a package-named preferences file. The route methods catch their own
 * failures and leave result as it was.
 */
package vendor.push;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import common.ConfigStrings;
import common.ValueStore;
import config.LookupTables;

import java.lang.reflect.Method;
import java.util.Locale;

public class PushChannelManager {

    public Context context;
    /**
     * One connection object is shared by every binding route, and each route unbinds it in a
     * finally block after reading the binder.
     */
    public VendorUtilHelper.ServiceConnectionHolder connection;
    /**
     * Starts empty, so the save step runs only when a route replaced it with a non-empty value.
     */
    public String result = "";

    public PushChannelManager(Context context) {
        this.context = context;
        this.connection = new VendorUtilHelper.ServiceConnectionHolder();
    }

    // Chooses the lookup route by device manufacturer and stores a non-empty result.
    public void registerVendorPush() {
        // Locale.ROOT makes the upper-casing independent of the device language, avoiding cases
        // such as the Turkish dotted I, so the comparisons below stay stable.
        String manufacturer = Build.MANUFACTURER.toUpperCase(Locale.ROOT);
        // Branches are tested in order and only the first match runs; the match is exact against
        // the upper-cased name, so configured vendor names must be stored in upper case.
        if (ConfigStrings.getConfigString(LookupTables.explicitServiceVendor).equals(manufacturer)) {
            bindExplicitService(ConfigStrings.getConfigString(LookupTables.explicitServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.explicitServiceParams[1]),
                    ConfigStrings.getConfigString(LookupTables.explicitServiceParams[2]),
                    ConfigStrings.getConfigString(LookupTables.explicitServiceParams[3]),
                    ConfigStrings.getConfigString(LookupTables.explicitServiceParams[4]), 3);
        } else if (ConfigStrings.getConfigString(LookupTables.actionServiceVendor).equals(manufacturer)) {
            // Config entry 0 is passed both as pkg and as the package the action intent is
            // restricted to.
            bindActionService(ConfigStrings.getConfigString(LookupTables.actionServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.actionServiceParams[1]),
                    ConfigStrings.getConfigString(LookupTables.actionServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.actionServiceParams[2]), 1);
        } else if (ConfigStrings.getConfigString(LookupTables.componentServiceVendor).equals(manufacturer)
                || ConfigStrings.getConfigString(LookupTables.componentServiceVendorAlt).equals(manufacturer)) {
            bindComponentService(ConfigStrings.getConfigString(LookupTables.componentServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.componentServiceParams[1]),
                    ConfigStrings.getConfigString(LookupTables.componentServiceParams[2]), 1);
        } else if (ConfigStrings.getConfigString(LookupTables.cursorProviderVendor).equals(manufacturer)) {
            // Index 1 supplies the URI, and index 2 the single selection argument, which is
            // dropped when empty.
            queryCursorValue(ConfigStrings.getConfigString(LookupTables.cursorProviderParams[0]),
                    ConfigStrings.getConfigString(LookupTables.cursorProviderParams[1]),
                    ConfigStrings.getConfigString(LookupTables.cursorProviderParams[2]));
        } else if (ConfigStrings.getConfigString(LookupTables.callProviderVendor).equals(manufacturer)) {
            // This route uses ContentProvider.call rather than a cursor, and accepts the result
            // only when the returned bundle reports code 0.
            queryProvider(ConfigStrings.getConfigString(LookupTables.callProviderParams[0]),
                    ConfigStrings.getConfigString(LookupTables.callProviderParams[1]),
                    ConfigStrings.getConfigString(LookupTables.callProviderParams[2]));
        } else if (ConfigStrings.getConfigString(LookupTables.tokenServiceVendor).equals(manufacturer)
                || ConfigStrings.getConfigString(LookupTables.tokenServiceVendorAlt).equals(manufacturer)
                || ConfigStrings.getConfigString(LookupTables.tokenServiceVendorExtra).equals(manufacturer)) {
            // The app signature from VendorUtilHelper is sent in the Binder call alongside the
            // package name.
            String signature = VendorUtilHelper.getAppSignature(this.context);
            // Argument order matters: the signature fills the key slot and config index 4 the
            // secret slot, and transactForString writes them after the package name in that order.
            bindServiceForToken(ConfigStrings.getConfigString(LookupTables.tokenServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.tokenServiceParams[1]),
                    ConfigStrings.getConfigString(LookupTables.tokenServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.tokenServiceParams[2]),
                    signature,
                    ConfigStrings.getConfigString(LookupTables.tokenServiceParams[3]),
                    ConfigStrings.getConfigString(LookupTables.tokenServiceParams[4]), 1);
        } else if (ConfigStrings.getConfigString(LookupTables.secondComponentServiceVendor).equals(manufacturer)) {
            bindComponentService(ConfigStrings.getConfigString(LookupTables.secondComponentServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.secondComponentServiceParams[1]),
                    ConfigStrings.getConfigString(LookupTables.secondComponentServiceParams[2]), 1);
        } else if (ConfigStrings.getConfigString(LookupTables.cursorUriVendor).equals(manufacturer)) {
            // Only the URI is configured here; the empty selection argument makes the query pass
            // null selection args.
            queryCursorValue("", ConfigStrings.getConfigString(LookupTables.cursorUriParams[0]), "");
        } else if (ConfigStrings.getConfigString(LookupTables.reflectionVendor).equals(manufacturer)
                || ConfigStrings.getConfigString(LookupTables.reflectionVendorAlt).equals(manufacturer)) {
            invokeReflective(ConfigStrings.getConfigString(LookupTables.reflectionParams[0]),
                    ConfigStrings.getConfigString(LookupTables.reflectionParams[1]), this.context);
        } else if (ConfigStrings.getConfigString(LookupTables.extraServiceVendor).equals(manufacturer)
                || ConfigStrings.getConfigString(LookupTables.extraServiceVendorAlt).equals(manufacturer)
                || isVendorRomMatched(ConfigStrings.getConfigString(LookupTables.romCheckParams[0]),
                ConfigStrings.getConfigString(LookupTables.romCheckParams[1]),
                ConfigStrings.getConfigString(LookupTables.romCheckParams[2]),
                ConfigStrings.getConfigString(LookupTables.romCheckParams[3]))) {
            // The app's own package name is sent as the intent extra's value.
            bindServiceWithExtra(ConfigStrings.getConfigString(LookupTables.extraServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.extraServiceParams[1]),
                    ConfigStrings.getConfigString(LookupTables.extraServiceParams[2]),
                    ConfigStrings.getConfigString(LookupTables.extraServiceParams[3]),
                    this.context.getPackageName(),
                    ConfigStrings.getConfigString(LookupTables.extraServiceParams[4]), 3);
        } else if (ConfigStrings.getConfigString(LookupTables.secondActionServiceVendor).equals(manufacturer)) {
            bindActionService(ConfigStrings.getConfigString(LookupTables.secondActionServiceParams[0]),
                    ConfigStrings.getConfigString(LookupTables.secondActionServiceParams[1]),
                    ConfigStrings.getConfigString(LookupTables.secondActionServiceParams[2]),
                    ConfigStrings.getConfigString(LookupTables.secondActionServiceParams[3]), 1);
        }
        // TextUtils.isEmpty treats null and "" alike, so a route that set result to null, or left
        // it empty, stores nothing.
        if (!TextUtils.isEmpty(this.result)) {
            ValueStore.saveValue(ConfigStrings.getConfigString(LookupTables.valueStoreGroup),
                    ConfigStrings.getConfigString(LookupTables.valueStoreKey), this.result);
            // The preferences file name is the package name followed by a configured suffix.
            ValueStore.savePreference(this.context,
                    this.context.getPackageName() + ConfigStrings.getConfigString(LookupTables.preferencesSuffix),
                    ConfigStrings.getConfigString(LookupTables.preferencesKey), this.result);
        }
    }

    /**
     * Loads the class by name, creates it with its public no-arg constructor and calls the named
     * public method that takes one Context; a non-String return fails the cast, and the catch
     * below logs it.
     */
    public final void invokeReflective(String className, String methodName, Object param) {
        try {
            Class<?> clazz = Class.forName(className);
            Object instance = clazz.newInstance();
            Method method = clazz.getMethod(methodName, Context.class);
            if (instance != null && method != null) {
                this.result = (String) method.invoke(instance, param);
            }
        } catch (Throwable tryResult8) {
            tryResult8.printStackTrace();
        }
    }

    public final void queryProvider(String uri, String method, String key) {
        Uri uriConfig = Uri.parse(uri);
        try {
            // When no provider matches the URI's authority the client is null, which leaves bundle
            // null and result untouched.
            ContentProviderClient contentProviderClient = this.context.getContentResolver().acquireContentProviderClient(uriConfig);
            BaseBundle bundle = null;
            if (contentProviderClient != null) {
                try {
                    bundle = contentProviderClient.call(method, null, null);
                } finally {
                    contentProviderClient.release();
                }
            }
            // A missing "code" reads as -1, so only an explicit 0 counts as success; result can
            // still become null when key is absent from the bundle.
            if (bundle != null && bundle.getInt("code", -1) == 0) {
                this.result = bundle.getString(key);
            }
        } catch (Exception e) {
        }
    }

    public final void bindComponentService(String pkg, String cls, String desc, int code) {
        try {
            Intent intent = new Intent();
            intent.setClassName(pkg, cls);
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not running; a
            // false return means nothing was bound, so nothing is unbound.
            if (this.context.bindService(intent, this.connection, 1)) {
                try {
                    IBinder binder = this.connection.getBinder();
                    if (binder != null) {
                        this.result = new RemoteServiceProxy(binder, desc, code).queryString();
                    }
                } finally {
                    // Unbinding in finally releases the shared connection even when the
                    // transaction throws, so a later bind can use it again.
                    this.context.unbindService(this.connection);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Binds by action within one package instead of by class name; setPackage makes the intent
     * explicit, which bindService requires from API 21.
     */
    public final void bindActionService(String pkg, String action, String servicePackage, String descriptor, int code) {
        try {
            Intent intent = new Intent(action);
            intent.setPackage(servicePackage);
            if (this.context.bindService(intent, this.connection, 1)) {
                try {
                    IBinder binder = this.connection.getBinder();
                    if (binder != null) {
                        this.result = new RemoteServiceProxy(binder, descriptor, code).queryString();
                    }
                    // stopService runs before unbinding, and only when nothing earlier in this
                    // block threw.
                    this.context.stopService(intent);
                } finally {
                    this.context.unbindService(this.connection);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Sets both an action and an explicit component, so the target class is fixed and the service
     * still sees the action in the bind intent.
     */
    public final void bindExplicitService(String pkg, String action, String servicePackage, String serviceClass, String descriptor, int code) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setComponent(new ComponentName(servicePackage, serviceClass));
            if (this.context.bindService(intent, this.connection, 1)) {
                try {
                    IBinder binder = this.connection.getBinder();
                    if (binder != null) {
                        this.result = new RemoteServiceProxy(binder, descriptor, code).queryString();
                    }
                } finally {
                    this.context.unbindService(this.connection);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Like bindComponentService, but the intent also carries an action and one string extra that
     * the service can read when it is bound.
     */
    public final void bindServiceWithExtra(String pkg, String cls, String action, String extraKey, String extraVal, String desc, int code) {
        try {
            Intent intent = new Intent();
            intent.setClassName(pkg, cls);
            intent.setAction(action);
            intent.putExtra(extraKey, extraVal);
            if (this.context.bindService(intent, this.connection, 1)) {
                try {
                    IBinder binder = this.connection.getBinder();
                    if (binder != null) {
                        this.result = new RemoteServiceProxy(binder, desc, code).queryString();
                    }
                } finally {
                    this.context.unbindService(this.connection);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Unlike the other binding routes, this one calls transactForString, which sends the package
     * name, key and secret along with the interface token.
     */
    public final void bindServiceForToken(String pkg, String action, String servicePackage, String serviceClass, String key, String descriptor, String secret, int code) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            intent.setComponent(new ComponentName(servicePackage, serviceClass));
            if (this.context.bindService(intent, this.connection, 1)) {
                try {
                    IBinder binder = this.connection.getBinder();
                    if (binder != null) {
                        this.result = new RemoteServiceProxy(binder, descriptor, code).transactForString(this.context.getPackageName(), key, secret);
                    }
                } finally {
                    this.context.unbindService(this.connection);
                }
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns true when the first property equals expectedValue, ignoring case; otherwise returns
     * true when the second property is non-empty and differs from rejectedValue, so a first value
     * "a" against "b", then a second value "x" against "y", gives true.
     */
    public final boolean isVendorRomMatched(String propertyKey, String expectedValue, String otherPropertyKey, String rejectedValue) {
        // The same configured default is passed to both property reads.
        String defaultValue = ConfigStrings.getConfigString(LookupTables.romCheckParams[4]);
        String pre1 = VendorUtilHelper.readSystemProperty(propertyKey, defaultValue);
        if (!TextUtils.isEmpty(pre1) && pre1.equalsIgnoreCase(expectedValue)) {
            return true;
        }
        String pre2 = VendorUtilHelper.readSystemProperty(otherPropertyKey, defaultValue);
        return !TextUtils.isEmpty(pre2) && !pre2.equalsIgnoreCase(rejectedValue);
    }

    public final void queryCursorValue(String pkg, String uri, String selectionArg) {
        try {
            Uri uriConfig = Uri.parse(uri);
            // An empty selectionArg becomes null selection args, and the cursor from the query
            // goes straight to VendorUtilHelper.readCursorValue; anything thrown leaves result
            // unchanged.
            this.result = VendorUtilHelper.readCursorValue(this.context.getContentResolver()
                    .query(uriConfig, null, null, TextUtils.isEmpty(selectionArg) ? null : new String[]{selectionArg}, null));
        } catch (Throwable th) {
        }
    }
}
