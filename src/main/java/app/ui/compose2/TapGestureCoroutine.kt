/*
 * Installs tap handling for linkified text inside a pointer-input scope. It builds a
 * LinkTapHandler from the captured values and hands it to detectTapGestures as the onTap action.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class TapGestureCoroutine(
    private val layoutState: MutableState<TextLayoutResult?>,
    private val enabled: Boolean,
    private val annotatedText: AnnotatedString,
    private val navigator: AndroidUriHandler,
    private val context: Context,
    private val onLinkClick: ((String) -> Unit)?
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {
        // enabled and the text stay fixed for this handler, whereas the layout state is read on
        // every tap, so each tap uses the latest layout.
        val tapHandler = LinkTapHandler(layoutState, enabled, annotatedText, navigator, context, onLinkClick)
        p1.detectTapGestures(onTap = tapHandler)
    }
}
