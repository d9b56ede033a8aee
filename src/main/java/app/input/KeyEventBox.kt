/*
 * Wraps an Android KeyEvent in an inline value class and prints it as
 * KeyEvent(nativeKeyEvent=...).
 */
package app.input

import android.view.KeyEvent

@JvmInline
value class KeyEventBox(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
