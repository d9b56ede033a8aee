package uikit

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import compose.annotatedStringResource
import compose.compose

/** A styled string resource read in the composition of a compiled composable class. */
object AnnotatedStringResources {
    fun annotatedStringResource(id: Int, args: Array<Any>, composer: Composer): AnnotatedString {
        var text = AnnotatedString("")
        composer.compose { text = annotatedStringResource(id, *args) }
        return text
    }
}
