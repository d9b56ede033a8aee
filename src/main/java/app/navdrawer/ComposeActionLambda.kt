/*
 * Packages one composable call and its arguments as a (Composer, Int) function so the call can be
 * run later against a Composer. The kind field picks the callee: 0 for NavDrawerReportItem, 1 for
 * ConfirmButton, and any other value for Button. The untyped fields are cast to the types each
 * callee expects, so their meaning depends on kind. A mismatched construction fails with a
 * ClassCastException only when invoke runs.
 */
package app.navdrawer

import androidx.compose.ui.Modifier
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import compose.compose
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.Button
import app.ui.compose4.ConfirmButton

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

    /** Composes the captured call again; the incoming changed mask is ignored. */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> composer.compose {
                // Arguments are positional here: value goes second, callback is read as
                // SelectedPageInfo, color as ActivityRef and extra as an optional Bundle.
                NavDrawerReportItem(
                    primary as Int?,
                    value,
                    callback as SelectedPageInfo?,
                    color as ActivityRef?,
                    modifier,
                    text,
                    enabled,
                    extra as Bundle?
                )
            }
            // Here primary carries the click lambda and callback a nullable icon painter, while
            // the else branch swaps them: callback is the lambda and primary an optional icon id.
            1 -> composer.compose {
                ConfirmButton(
                    primary as () -> Unit,
                    modifier,
                    text,
                    value,
                    callback as Painter?,
                    color as ButtonColor,
                    enabled,
                    extra as ButtonLabels?
                )
            }
            else -> composer.compose {
                // Value is passed as maxLines. Color must be a non-null ButtonColor, because that
                // cast has no question mark.
                Button(
                    onClick = callback as () -> Unit,
                    modifier = modifier,
                    text = text,
                    iconRes = primary as Int?,
                    maxLines = value,
                    color = color as ButtonColor,
                    enabled = enabled,
                    labels = extra as ButtonLabels?
                )
            }
        }
    }
}
