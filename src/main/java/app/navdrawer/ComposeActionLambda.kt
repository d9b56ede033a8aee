// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navdrawer

import androidx.compose.ui.Modifier
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.Button
import app.ui.compose4.ConfirmButton

/**
 * Restartable composable body that re-invokes one of three button or report-item composables with
 * captured arguments; kind picks which: 0 is the report item, 1 the string-resource confirm
 * button, any other value the plain button.
 */
class ComposeActionLambda(
    private val kind: Int,
    private val primary: Any?,
    private val value: Int,
    private val callback: Any?,
    private val color: Any?,
    private val modifier: Modifier,
    private val text: String,
    private val enabled: Boolean,
    private val extra: Any?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed mask is ignored; the captured changedFlags are reused with bit 1 forced
     * on so the recomposed call treats its arguments as needing re-check.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> NavDrawerContent.NavDrawerReportItem(
                primary as Int?,
                value,
                callback as SelectedPageInfo?,
                color as ClickHandler?,
                modifier,
                text,
                enabled,
                extra as Bundle?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            // Here primary carries the click lambda and callback a nullable K0.c_2, while the else
            // branch swaps them: callback is the lambda and primary an optional Int.
            1 -> ConfirmButton.ButtonWithStringRes(
                primary as () -> Unit,
                modifier,
                text,
                value,
                callback as K0.c_2?,
                color as ButtonColor,
                enabled,
                extra as ButtonLabels?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> Button(
                callback as () -> Unit,
                modifier,
                text,
                value,
                primary as Int?,
                color as ButtonColor,
                enabled,
                extra as ButtonLabels?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
