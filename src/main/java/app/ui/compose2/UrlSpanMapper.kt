/*
 * Turns a string into a URLSpan for that URL, as a java Function.
 */
package app.ui.compose2

import android.text.style.URLSpan
import java.util.function.Function

class UrlSpanMapper : Function<String, URLSpan> {
    override fun apply(str: String) = URLSpan(str)
}
