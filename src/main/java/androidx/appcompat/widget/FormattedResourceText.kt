package androidx.appcompat.widget

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.paging.LocalizedText

/**
 * A text read from the string resource [id], formatted with [args], resolved through the context of
 * the composition that shows it (callers build it where no context is at hand).
 */
class FormattedResourceText(val id: Int, vararg val args: Any?) : LocalizedText {
    /** A flag the notification messages set on their text. */
    var c: Boolean = false

    override fun string(composer: Composer): String =
        composer.currentCompositionLocalMap[LocalContext].getString(id, *args)
    override fun isAnnotated(): Boolean = false
    override fun annotatedString(composer: Composer): AnnotatedString = AnnotatedString(string(composer))
}
