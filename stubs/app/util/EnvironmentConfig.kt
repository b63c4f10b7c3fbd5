// Stand-in for the environment-monitor SDK wrapper that SdkInitializer.initMonitor starts after consent
// (closed SDK, not to be had): init only keeps the application; the channel is ChannelHelper's.
package app.util

import android.app.Application

object EnvironmentConfig {
    val instance get() = this
    var application: Application? = null
    val channel: String get() = ChannelHelper.getChannel()

    fun init(application: Application) { this.application = application }
}
