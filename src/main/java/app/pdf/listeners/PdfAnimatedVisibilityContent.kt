/*
 * Supplies the body of an AnimatedVisibility block: each invocation builds PdfEditorContent from
 * the PDF activity and the camera state and renders it inside ThemeColors.wrap.
 */
package app.pdf.listeners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.camera.CameraState
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import app.theme.ThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import compose.compose

class PdfAnimatedVisibilityContent(
    private val activity: AlritorPdfActivity,
    private val state: State<CameraState>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The fixed key passed to composableLambda keeps this lambda's group identity stable
        // across recompositions.
        composer.compose { ThemeColors.wrap(composableLambda(composer, 826601153, true, PdfEditorContent(activity, state)) as @Composable () -> Unit) }
    }
}
