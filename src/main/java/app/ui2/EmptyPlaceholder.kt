/*
 * Draws one cropped image with a localized description as an empty-state placeholder, filling
 * whatever space its parent allows.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object EmptyPlaceholder {
@JvmStatic
@Composable
fun emptyPlaceholder() {
    Box(
        modifier = Modifier,
    ) {
        Image(
            painter = painterResource(2131755011),
            contentDescription = stringResource(R.string.empty),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * invoke lets callers write EmptyPlaceholder() as a composable call that draws the same image.
 */
@Composable
operator fun invoke() = emptyPlaceholder()
}
