package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The image composables of app.ui2 in the form the compiled Java classes call them: sizes in dp as plain floats. */
object ImageCalls {
    @JvmStatic @Composable
    fun ImageThumbnail(url: String, modifier: Modifier, size: Float) = app.ui2.ImageThumbnail(url, modifier, size.dp)

    @JvmStatic @Composable
    fun ImageWithSize(url: String, modifier: Modifier, size: Float) = app.ui2.ImageWithSize(url, modifier, size.dp)

    @JvmStatic @Composable
    fun ImageSmall(url: String?, modifier: Modifier = Modifier, size: Float = 50f) = app.ui2.ImageSmall(url, modifier, size.dp)
}
