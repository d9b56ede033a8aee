/*
 * Shows the PDF editor content in an AnimatedVisibility block that follows the open flag of the
 * session's camera state. Each composition collects the state flow as State, builds slide-in and
 * slide-out transitions from remembered offset lambdas, and hands PdfAnimatedVisibilityContent the
 * same State for the body.
 */
package app.pdf.listeners

import compose.asComposable
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.ui2.collectState
import compose.compose
import app.camera.CameraState
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity

class PdfComposeContent(
    private val activity: AlritorPdfActivity,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val state: State<CameraState> = activity.viewModel.sessionState.stateFlow.collectState(composer)
            // Reading value here ties this composition to the flow, so a change of open recomposes
            // and flips visibility.
            val visible = state.value.open
            // Offset lambdas are created once and remembered
            composer.startReplaceableGroup(-1414582535)
            var enterVisible = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing stored yet, so the lambda is built only on
            // the first composition and reused afterwards.
            if (enterVisible === Composer.Empty) {
                enterVisible = SlideOffsetLambda(22)
                composer.updateRememberedValue(enterVisible)
            }
            composer.endReplaceableGroup()
            val enter = slideInVertically(initialOffsetY = enterVisible as (Int) -> Int)
            // A second group with its own key keeps the exit lambda in a slot separate from the
            // enter lambda.
            composer.startReplaceableGroup(-1414580647)
            var placeholder = composer.rememberedValue()
            if (placeholder === Composer.Empty) {
                placeholder = SlideOffsetLambda(23)
                composer.updateRememberedValue(placeholder)
            }
            composer.endReplaceableGroup()
            // The "AnimatedVisibility" string is the animation's label, shown by Compose tooling.
            composer.compose { AnimatedVisibility(
                visible,
                Modifier,
                enter,
                slideOutVertically(targetOffsetY = placeholder as (Int) -> Int),
                "AnimatedVisibility",
                composableLambda(composer, -2125078196, true, PdfAnimatedVisibilityContent(activity, state)).asComposable(),
            ) }
        }
    }
}
