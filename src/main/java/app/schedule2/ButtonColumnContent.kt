/*
 * Stacks up to two full-width buttons, green then blue. Each button is drawn only when its own
 * flag is true and calls only its own handler. When both flags are false, nothing is drawn.
 */
package app.schedule2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose4.ButtonWithStringRes
import app.controls.ButtonColor

class ButtonColumnContent(
	private val showGreenButton: Boolean,
	private val onGreenClick: () -> Unit,
	private val showBlueButton: Boolean,
	private val onBlueClick: () -> Unit,
)
{
	@Composable
	operator fun invoke(scope: ColumnScope)
	{
		if (showGreenButton)
		{
			ButtonWithStringRes(
				modifier = Modifier.fillMaxWidth(),
				textRes = 2131951711,
				iconRes = 2131230930,
				color = ButtonColor.Green,
				onClick = onGreenClick
			)
		}
		if (showBlueButton)
		{
			ButtonWithStringRes(
				modifier = Modifier.fillMaxWidth(),
				textRes = 2131951737,
				iconRes = 2131230935,
				color = ButtonColor.Blue,
				onClick = onBlueClick
			)
		}
	}
}
