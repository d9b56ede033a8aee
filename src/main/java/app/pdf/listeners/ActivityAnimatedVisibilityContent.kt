/*
 * Supplies the body of an AnimatedVisibility block: each invocation builds ActivityContent from
 * the activity and the camera state and renders it inside ThemeColors.wrap.
 */
package app.pdf.listeners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.camera.CameraState
import com.alritor.crewtracksandroid.activities.AlritorActivity
import app.theme.ThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import compose.compose

class ActivityAnimatedVisibilityContent(
    private val activity: AlritorActivity,
    private val state: State<CameraState>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The fixed key passed to composableLambda keeps this lambda's group identity stable
        // across recompositions.
        composer.compose { ThemeColors.wrap(composableLambda(composer, 1664731507, true, ActivityContent(activity, state)) as @Composable () -> Unit) }
    }
}
