/*
 * Draws the select-all row shown while multiselect is active: an ExpandableItem followed by a bold
 * uppercase label. Both the row click and the item's callback toggle select-all on the model. The
 * item's state and the label follow the shared State passed in, which is read on each composition.
 */
package app.multiselect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.controls.ExpandableItem
import app.theme.ThemeColors
import app.ui.screens.stringResource
import compose.compose

class MultiselectHeaderContent(
    private val model: MultiselectHeaderViewModel,
    private val state: State<Boolean?>
): Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) = p2.compose {
        val composer = p2
        Row(
            modifier = Modifier.clickable(onClick = ModelActionLambda(model, 1)::invoke),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ExpandableItem(
                state.value ?: false,
                { _ -> ModelActionLambda(model, 1)() },
                Modifier,
                false,
                null,
            )
            Text(
                text = if (state.value == true) {
                    stringResource(composer, 2131951909).uppercase()
                } else {
                    stringResource(composer, 2131953002).uppercase()
                },
                color = ThemeColors.text,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
