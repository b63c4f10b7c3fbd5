/*
 * Immutable pair of an enabled flag and a count.
 */
package datastore

class LoadState(val enabled: Boolean, val count: Int) {
    companion object {
        /**
         * JvmField lets Java read DEFAULT (disabled, zero) as a static field.
         */
        @JvmField
        val DEFAULT = LoadState(enabled = false, count = 0)
    }
}
