// Stand-in for the MTA analytics page tracker (part of the same unavailable reporter): names the
// page an event comes from, here the simple name of the activity on top.
package analytics

import app.ui.ActivityUtils

object MtaPage {
    @JvmStatic fun current(): String? = ActivityUtils.getTopActivity()?.javaClass?.simpleName
}
