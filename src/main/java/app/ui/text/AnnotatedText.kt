package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import compose.annotatedStringResource

/** The string resource [id] with its styling kept. */
@Composable
fun annotatedStringOf(id: Int): AnnotatedString = annotatedStringResource(id)

/** The string resource [id] with its styling kept, its format arguments filled with [args]. */
@Composable
fun formattedAnnotatedStringOf(id: Int, vararg args: Any): AnnotatedString = annotatedStringResource(id, *args)
