package buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ButtonWithStringRes
import compose.compose

/**
 * The app's buttons as the compiled composable classes call them: every argument in order, then the
 * composer, the changed word and the mask of the arguments left at their defaults (bit i = argument i).
 */
object CtButtons {
    /** [ButtonWithStringRes]: a button labelled with the string [textRes]. */
    fun resourceButton(
        onClick: () -> Unit, modifier: Modifier?, textRes: Int, maxLines: Int, iconRes: Int?, color: ButtonColor,
        enabled: Boolean, labels: ButtonLabels?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        composer.compose {
            ButtonWithStringRes(
                onClick = onClick,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                textRes = textRes,
                maxLines = if (given(3)) maxLines else Int.MAX_VALUE,
                iconRes = if (given(4)) iconRes else null,
                color = color,
                enabled = if (given(6)) enabled else true,
                labels = if (given(7)) labels else null,
            )
        }
    }

    /** [app.ui.compose4.Button]: a button labelled with [text]. */
    fun textButton(
        onClick: () -> Unit, modifier: Modifier?, text: String, maxLines: Int, iconRes: Int?, color: ButtonColor,
        enabled: Boolean, labels: ButtonLabels?, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        composer.compose {
            app.ui.compose4.Button(
                onClick = onClick,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                text = text,
                iconRes = if (given(4)) iconRes else null,
                maxLines = if (given(3)) maxLines else 1,
                color = color,
                enabled = if (given(6)) enabled else true,
                labels = if (given(7)) labels else null,
            )
        }
    }
}
