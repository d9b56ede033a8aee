package linkify

import android.text.Spannable
import android.text.style.URLSpan
import android.text.util.Linkify
import java.util.function.Function

/**
 * Marks the web addresses in [text] as links, each span made by [spanFactory] (Android Q and above).
 */
object LinkHelper {
    fun addLinks(text: Spannable, spanFactory: Function<String, URLSpan>): Boolean =
        Linkify.addLinks(text, Linkify.WEB_URLS, spanFactory)
}
