/*
 * Draws a given bitmap at a fixed 64 dp height, scaled with Fit so its aspect ratio is kept,
 * applied after the captured modifier.
 */
package app.ui.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class LabelLambda(
  private val modifier: Modifier
) {
  @Composable
  operator fun invoke(bitmap: ImageBitmap) {
    // The resolved string also serves as the image's accessibility description.
    val label = stringResource(2131951882)
    Image(
      bitmap = bitmap,
      contentDescription = label,
      modifier = modifier.height(64.dp),
      contentScale = ContentScale.Fit
    )
  }
}
