/*
 * Composable function object that draws an ImageBitmap cropped to fill the bounds of the modifier
 * given at construction, with 4dp rounded corners and the label string as content description.
 * Every call reuses that same modifier.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R

class LabelComposable(
    val modifier: Modifier
) {
    @Composable
    operator fun invoke(it: ImageBitmap) {
        Image(
            it,
            stringResource(R.string.label),
            modifier = modifier.clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )
    }
}
