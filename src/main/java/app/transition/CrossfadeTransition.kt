/*
 * Supplies a Coil image transition that fades from the target's current drawable to a newly loaded
 * one. CrossfadeFactory decides per result: non-success results and memory-cache hits get Coil's
 * no-op transition. Every other result gets a CrossfadeTransition, which wraps both drawables in a
 * CrossfadeDrawable and hands it to the target's success or error callback.
 */
package app.transition

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult
import coil.transition.Transition
import coil.transition.TransitionTarget
import coil.decode.DataSource

class CrossfadeTransition(
        private val target: TransitionTarget,
        private val result: ImageResult,
        private val durationMillis: Int,
        private val animateFromMemory: Boolean
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only for a success whose placeholder was cached, so in that case the
        // start drawable stays opaque instead of fading out.
        val drawable = CrossfadeDrawable(
                start = target.drawable,
                end = result.drawable,
                scale = result.request.scale,
                durationMillis = durationMillis,
                fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
                preferExactIntrinsicSize = animateFromMemory
        )
        // Through the factory only a SuccessResult reaches here; the error branch serves direct
        // construction.
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class CrossfadeFactory(
            private val durationMillis: Int = 100,
            private val animateFromMemory: Boolean = false
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, result)
            }
            return CrossfadeTransition(
                target = target,
                result = result,
                durationMillis = durationMillis,
                animateFromMemory = animateFromMemory)
        }

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is CrossfadeFactory -> return false
                else -> return durationMillis == other.durationMillis
                        && animateFromMemory == other.animateFromMemory
            }
        }

        override fun hashCode(): Int {
            // Uses the same two fields as equals; for the defaults 100 and false this gives 31*100
            // + 1237 = 4337.
            return 31 * durationMillis + animateFromMemory.hashCode()
        }
    }
}
