/*
 * Stores a value from an input callback into a Compose state and casts it by kind: kinds 0 and 8
 * take a Boolean, kinds 1 to 7 a String.
 */
package app.ui.workshop

import androidx.compose.runtime.MutableState

class FieldValueSetter(
    val target: MutableState<Any?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                target.value = p1 as Boolean
            }
            8 -> {
                target.value = p1 as Boolean
            }
            1, 2, 3, 4, 5, 6, 7 -> {
                target.value = p1 as String
            }
            else -> {
                // Keeps only digits and the decimal point
                val filtered = (p1 as String).filter { it.isDigit() || it == '.' }
                // For example "12a.5" becomes "12.5"; more than one point is kept, so the result
                // may not be a number.
                target.value = filtered
            }
        }
    }
}
