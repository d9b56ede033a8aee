/*
 * Turns a stack trace element into a line prefixed with "at ".
 */
package app.upload.util

internal object StackTraceFormatter : (StackTraceElement) -> String {
    override fun invoke(element: StackTraceElement): String = "at $element"
}
