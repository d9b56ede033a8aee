/*
 * Draws an ImageBitmap as a circle. The padding value is applied as both width and height through
 * size, then the image is clipped to a circle and cropped to fill it, with the label string as
 * content description.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.alritor.crewtracksandroid.R

class PaddedLabelComposable(
    val modifier: Modifier,
    val padding: Dp
) {
    @Composable
    operator fun invoke(it: ImageBitmap) {
        Image(
            it,
            stringResource(R.string.label),
            modifier = modifier.size(padding).clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
