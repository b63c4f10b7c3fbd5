// Stand-in for Drake Net's network check (not served here): is any network connected?
package com.drake.net.utils

import android.content.Context
import android.net.ConnectivityManager

fun isNetworking(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    return cm.activeNetworkInfo?.isConnected == true
}
