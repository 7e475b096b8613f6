package app.input

import android.view.KeyEvent

/**
 * Wraps a platform [KeyEvent].
 * @property keyEvent The wrapped [KeyEvent] object.
 */
data class KeyEventHolder(val keyEvent: KeyEvent) {
    /**
     * Overrides the data class default so the text reads nativeKeyEvent.
     */
    override fun toString(): String = "KeyEvent(nativeKeyEvent=" + keyEvent + ")"
}
