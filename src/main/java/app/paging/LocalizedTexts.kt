package app.paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.AnnotatedString

/** The text, resolved in the current composition. */
@Composable
fun LocalizedText.resolve(): String = string(currentComposer)

/** The text with its spans, resolved in the current composition. */
@Composable
fun LocalizedText.resolveAnnotated(): AnnotatedString = annotatedString(currentComposer)
