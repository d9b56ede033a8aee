/*
 * Turns a tap on laid-out text into a link action. The tap position is mapped to a character
 * offset, the first string annotation covering that offset supplies a URI to open, and the
 * callback then receives the linked text. Taps do nothing until a layout has been stored, or while
 * disabled.
 */
package app.ui.compose2

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import app.theme.ButtonLabels
import app.dialog.AlertDialogBuilder
import com.alritor.crewtracksandroid.R

class LinkTapHandler(
    private val layoutState: MutableState<TextLayoutResult?>,
    private val enabled: Boolean,
    private val annotatedText: AnnotatedString,
    private val navigator: AndroidUriHandler,
    private val context: Context,
    private val onLinkClick: ((String) -> Unit)?
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        val n = navigator
        val layout = layoutState.value
        if (layout != null && enabled) {
            val offset = layout.getOffsetForPosition(p1)
            // Annotations of every tag are considered; where several overlap, the first in the
            // list wins.
            val filtered = annotatedText.getStringAnnotations(offset, offset)
            val link = filtered.firstOrNull()
            if (link != null) {
                try {
                    val url = link.item
                    n.openUri(url)
                }
                catch (e: ActivityNotFoundException) {
                    val d = AlertDialogBuilder.create(ButtonLabels(context.getString(R.string.general_error_dialog_title), context.getString(R.string.general_error_dialog_message)), context)
                    d.show()
                }
                val cb = onLinkClick
                if (cb != null) {
                    // The callback gets the characters the annotation spans, such as the visible
                    // link text, not the annotation's item.
                    val sub = annotatedText.subSequence(link.start, link.end).toString()
                    cb.invoke(sub)
                }
            }
        }
    }
}
