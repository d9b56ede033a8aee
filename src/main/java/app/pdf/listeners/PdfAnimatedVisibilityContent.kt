package app.pdf.listeners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.camera.CameraState
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import theme.ThemeColors

class PdfAnimatedVisibilityContent(
    private val activity: AlritorPdfActivity,
    private val state: State<CameraState>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Wraps the editor content in the app theme colours inside the animated block.
        ThemeColors.wrap(w0.y_2.b(composer, 826601153, PdfEditorContent(activity, state)), composer, 6)
    }
}
