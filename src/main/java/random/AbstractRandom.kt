/*
 * Adapts a java.util.Random to the Kotlin Random API. Subclasses supply delegate, which is read
 * afresh on every call, so a getter may hand back a different instance each time.
 */
package random

import kotlin.random.Random

/**
 * [Random] backed by a [java.util.Random] delegate.
 */
public abstract class AbstractRandom: Random() {

    public abstract val delegate: java.util.Random

    /**
     * Keeps the top bitCount bits of a 32-bit draw: bitCount 8 shifts right by 24, giving 0..255;
     * bitCount 0 is masked to 0.
     */
    public override fun nextBits(bitCount: Int): Int =
            takeHighBits(delegate.nextInt(), bitCount)

    public override fun nextInt(): Int =
            delegate.nextInt()

    public override fun nextInt(until: Int): Int =
            delegate.nextInt(until)

    public override fun nextLong(): Long =
            delegate.nextLong()

    public override fun nextBoolean(): Boolean =
            delegate.nextBoolean()

    public override fun nextDouble(): Double =
            delegate.nextDouble()

    public override fun nextFloat(): Float =
            delegate.nextFloat()

    public override fun nextBytes(array: ByteArray): ByteArray {
        delegate.nextBytes(array)
        return array
    }

}
