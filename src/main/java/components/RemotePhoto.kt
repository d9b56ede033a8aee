package components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui2.ImageSmall

/** The photo stored under [fsKey] (an empty box while there is none), its corners rounded by [cornerRadius] dp. */
@Composable
fun RemotePhoto(fsKey: String?, modifier: Modifier, cornerRadius: Float) {
    ImageSmall(fsKey, modifier.clip(RoundedCornerShape(cornerRadius.dp)))
}
