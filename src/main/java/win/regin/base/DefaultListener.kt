/*
 * Lifecycle callbacks with no overrides, registered for every BaseActivity in onCreate.
 */
package win.regin.base

import app.ui.AppUtils

class DefaultListener : AppUtils.ActivityLifecycleCallbacks()
