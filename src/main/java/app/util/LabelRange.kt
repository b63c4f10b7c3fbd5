/*
 * Pairs a text with start and end positions, as a data class.
 */
package app.util

data class LabelRange(
    val start: Int,
    val end: Int,
    val text: String
)
