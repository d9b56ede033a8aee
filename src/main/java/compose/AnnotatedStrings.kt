package compose

import android.text.SpannedString
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.core.text.HtmlCompat

/**
 * A string resource with its styling (<b>, <i>, <u> ...) kept; the arguments are filled in like
 * getString's format arguments, with String arguments taken as plain text.
 */
@Composable
fun annotatedStringResource(@StringRes id: Int, vararg args: Any): AnnotatedString {
    val text = LocalContext.current.resources.getText(id)
    val html = HtmlCompat.toHtml(SpannedString(text), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
    val filled = if (args.isEmpty()) html else html.format(*args.map { if (it is String) TextUtils.htmlEncode(it) else it }.toTypedArray())
    return AnnotatedString.fromHtml(filled.trim())
}
