// Stand-in for the app's analytics tracker (app.tracking.TrackingHelper, a wrapper of the statistics
// SDK, which is not part of this build): it keeps the user id that reports would carry.
package app.tracking

class TrackingHelper private constructor() {
    var userId: Long = 0
        private set

    fun setUserId(id: Long) {
        userId = id
    }

    companion object {
        private val INSTANCE = TrackingHelper()

        @JvmStatic
        fun instance(): TrackingHelper = INSTANCE
    }
}
