package app.text

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import app.paging.LocalizedText

/** A text given as it is shown. */
data class FormattedText(val text: String) : LocalizedText {
    override fun string(composer: Composer): String = text
    override fun isAnnotated(): Boolean = false
    override fun annotatedString(composer: Composer): AnnotatedString = AnnotatedString(text)
}

/** A text read from the string resource [id] of the composition's context. */
data class ResourceText(val id: Int) : LocalizedText {
    override fun string(composer: Composer): String =
        composer.currentCompositionLocalMap[LocalContext].getString(id)
    override fun isAnnotated(): Boolean = false
    override fun annotatedString(composer: Composer): AnnotatedString = AnnotatedString(string(composer))
}
