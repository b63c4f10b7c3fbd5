// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served here): checks runtime
// permissions and asks for the missing ones through the activity's result registry.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, allGranted: Boolean)
    fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {}
}

class XXPermissions private constructor(private val context: Context) {
    private val wanted = mutableListOf<String>()

    fun permission(permissions: Array<String>) = apply { wanted += permissions }
    fun permission(permissions: List<String>) = apply { wanted += permissions }

    fun request(callback: OnPermissionCallback) {
        val missing = wanted.filter { !isGranted(context, it) }
        val activity = context as? ComponentActivity
        if (missing.isEmpty()) { callback.onGranted(wanted.toList(), true); return }
        // A context that is not a ComponentActivity gets onDenied with every missing permission in
        // this stub, unlike XXPermissions, which looks for an activity behind the context and,
        // finding none, gives no callback (and throws in debug mode).
        if (activity == null) { callback.onDenied(missing, false); return }
        activity.activityResultRegistry.register("XXPermissions#" + System.nanoTime(),
            ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val granted = wanted.filter { result[it] == true || isGranted(context, it) }
            val denied = wanted - granted.toSet()
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(denied,
                denied.none { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }.launch(missing.toTypedArray())
    }

    companion object {
        @JvmStatic fun with(context: Context) = XXPermissions(context)
        @JvmStatic fun isGranted(context: Context, permissions: List<String>) = permissions.all { isGranted(context, it) }
        @JvmStatic fun isGranted(context: Context, permissions: Array<String>) = isGranted(context, permissions.toList())
        @JvmStatic fun isGranted(context: Context, permission: String) =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
