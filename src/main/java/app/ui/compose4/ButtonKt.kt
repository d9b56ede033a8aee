@file:JvmName("ButtonKt")

package app.ui.compose4

import app.controls.ButtonColor
import app.theme.ButtonLabels
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Creates a button
 *
 * @param textRes String resource of the text to show on the button
 * @param color [ButtonColor]
 * @param enabled (optional) Whether the button is enabled (default: true)
 */
@Composable
fun ButtonWithStringRes(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    maxLines: Int = Int.MAX_VALUE,
    @DrawableRes iconRes: Int? = null,
    color: ButtonColor,
    enabled: Boolean = true,
    labels: ButtonLabels? = null,
) = Button(onClick, modifier, stringResource(textRes), maxLines = maxLines, iconRes = iconRes, color = color, enabled = enabled, labels = labels)

/**
 * Creates a button
 *
 * @param text Text to show on the button
 * @param color [ButtonColor]
 * @param enabled (optional) Whether the button is enabled (default: true)
 */
@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int?,
    @IntRange(from = 1) maxLines: Int = 1,

    color: ButtonColor,
    enabled: Boolean = true,
    labels: ButtonLabels? = null,
) = ConfirmButton(
        onClick = onClick,
        modifier = modifier,
        text = text,
        maxLines = maxLines,
        icon = iconRes?.let { painterResource(iconRes) },
        color = color,
        enabled = enabled,
        labels = labels,
    )

/**
 * [Button] as the compiled Java pieces call it: the arguments in the earlier order (maxLines before
 * iconRes), then the composer, the changed word and the mask of the arguments left at their defaults.
 */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, text: String, maxLines: Int, iconRes: Int?, color: ButtonColor, enabled: Boolean,
    labels: ButtonLabels?, composer: Composer, changed: Int, defaults: Int,
) {
    fun given(i: Int) = defaults and (1 shl i) == 0
    composer.compose {
        Button(onClick, if (given(1) && modifier != null) modifier else Modifier, text, if (given(4)) iconRes else null,
            if (given(3)) maxLines else 1, color, !given(6) || enabled, if (given(7)) labels else null)
    }
}
