/*
 * Gives each thread its own lazily created java.util.Random, so draws need no cross-thread
 * sharing.
 */
package random

import java.util.Random

class ThreadLocalKotlinRandom : AbstractRandom() {
    private val delegateHolder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val delegate: Random
        get() = delegateHolder.get()
}
