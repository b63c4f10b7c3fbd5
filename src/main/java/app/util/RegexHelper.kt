package app.util

/** Text checks on user input. */
object RegexHelper {
    /** Whole numbers only: "25"; not "", "2.5", "-1" or "2a". */
    fun isIntegerText(text: String?): Boolean = text != null && Regex("^\\d+$").matches(text)
}
