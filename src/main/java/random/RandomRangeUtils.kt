@file:JvmName("RandomRangeUtils")

package random

/**
 * @param from the start of range (inclusive).
 * @param until the end of range (exclusive).
 */
fun emptyRangeMessage(from: Any, until: Any) = "Random range is empty: [$from, $until)."

/**
 * Checks that [from] is less than [until], throws IllegalArgumentException otherwise.
 */
fun checkDoubleRange(from: Double, until: Double) =
    require(until > from) { emptyRangeMessage(from, until) }

/**
 * Checks that [from] is less than [until], throws IllegalArgumentException otherwise.
 */
fun checkIntRange(from: Int, until: Int) =
    require(until > from) { emptyRangeMessage(from, until) }

/**
 * Checks that [from] is less than [until], throws IllegalArgumentException otherwise.
 */
fun checkLongRange(from: Long, until: Long) =
    require(until > from) { emptyRangeMessage(from, until) }

/**
 * Returns the floor of the base 2 logarithm of a number.
 */
fun floorLog2(bitCount: Int): Int {
    // e.g. 8 gives 32 - 1 - 28 = 3; 0 gives -1.
    return Int.SIZE_BITS - 1 - bitCount.countLeadingZeroBits()
}

/**
 * The mask is all ones for bitCount 1..32 and zero for 0, needed because a JVM shift by 32 is a
 * shift by 0; e.g. 0xF0000000 with bitCount 4 gives 15.
 */
fun takeHighBits(value: Int, bitCount: Int): Int =
    value.toUInt().shr(Int.SIZE_BITS - bitCount).toInt() and (-bitCount).shr(31)
