// Stand-in for the picker library's option item (unidentified outside code, not to be had): one row label.
package picker

class InputItem(private val label: String) {
    fun label(): String = label
    override fun toString() = label
}
