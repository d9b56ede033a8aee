/*
 * Draws the footer actions for a multiselect list: a blue button that is always present, and an
 * optional red one below it. Both take their enabled state from the same flag. Each button gets a
 * label pair along with the text it shows.
 */
package app.schedule2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.compose4.Button
import app.controls.ButtonColor
import app.theme.ButtonLabels

class MultiselectFooterContent (
	private val onAdd: ()->Unit,
	private val addEnabled:Boolean,
	private val showSecondaryAction:Boolean,
	private val onRemove:()->Unit,
)
{
	@Composable
	operator fun invoke(scope: ColumnScope)
	{
		Button(
			labels = ButtonLabels(stringResource(2131952135), stringResource(2131952344)),
			modifier = Modifier.fillMaxWidth(),
			text = stringResource(2131952135),
			iconRes = 2131230983,
			color = ButtonColor.Blue,
			enabled = addEnabled,
			onClick = onAdd,
		)
		// The red button is present only when `showSecondaryAction` is true, and it calls
		// `onRemove`.
		if(showSecondaryAction)
		{
			Button(
				labels = ButtonLabels(stringResource(2131951687), stringResource(2131952344)),
				modifier = Modifier.fillMaxWidth(),
				text = stringResource(2131951687),
				iconRes = 2131230986,
				color = ButtonColor.Red,
				enabled = addEnabled,
				onClick = onRemove,
			)
		}
	}
}
