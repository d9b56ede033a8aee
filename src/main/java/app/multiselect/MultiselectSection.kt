/*
 * Builds a page's multiselect header: a full-width row that shows either a title with an optional
 * subtitle or, while multiselect is active, the animated select-all row, followed by a toggle
 * button and then a divider. Two model streams, whether multiselect is on and whether everything
 * is selected, are collected into Compose state and read on each recomposition. The entry points
 * in the object pass no title, subtitle or trailing content. When selecting is disallowed, the
 * button is disabled and an active multiselect is switched off during composition.
 */
package app.multiselect

import compose.asComposable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.theme.ThemeColors
import app.ui.compose4.ConfirmButton
import app.ui2.collectState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import compose.compose
import app.ui.screens.stringResource

/**
 * Groups the header entry points; invoke and showSection both end in MultiselectHeader.
 */
object MultiselectSection {
    /** The header of a page's multiselect section: picking turns on with the button; labels explain a disabled one. */
    @Composable
    operator fun invoke(model: MultiselectHeaderViewModel, isMultiselectEnabled: Boolean, buttonLabels: ButtonLabels) =
        showSection(model, isMultiselectEnabled, labels = buttonLabels)

    /**
     * Passes zero changed and default flags along with the current composer, so MultiselectHeader
     * gets no skip hints. Title, subtitle and trailing content keep their null defaults.
     */
    @Composable
    fun showSection(model: MultiselectHeaderViewModel, selectable: Boolean, labels: ButtonLabels) =
        MultiselectHeader(model, selectable, tint = labels, bodyContent = null, composer = currentComposer, changed = 0, defaultFlags = 0)

    fun MultiselectHeader(
        model: MultiselectHeaderViewModel,
        selectable: Boolean,
        title: String? = null,
        subtitle: String? = null,
        tint: ButtonLabels,
        bodyContent: Function3<ColumnScope, Composer, Int, Unit>?,
        trailingContent: Function3<RowScope, Composer, Int, Unit>? = null,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaultFlags: Int
    ) = composer.compose {
        val composer = composer
        // Both streams are collected each time the header composes, and a null value counts as not
        // active and not selected wherever they are read.
        val selected = model.multiselectActive().collectState(composer)
        val hasSelections = model.allSelected().collectState(composer)
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
        ) {
            Row(
                modifier = Modifier.background(ThemeColors.background).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the select-all row only while multiselect is active. The row shares the
                // hasSelections state, so its label follows the model.
                AnimatedVisibility(
                    visible = selected.value ?: false,
                    content = composableLambda(composer, -562864446, true, MultiselectHeaderContent(model, hasSelections)).asComposable()
                )
                // The title column appears only outside multiselect mode, and its weight makes it
                // take the space left beside the trailing content and the button.
                if (selected.value != true && title != null) {
                    Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp).weight(1.0f)) {
                        Text(
                            text = title,
                            color = ThemeColors.text,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                color = ThemeColors.text,
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                }
                // An empty Box fills the space the title would use, so a single weighted child
                // always takes the gap.
                if (title == null || selected.value == true) {
                    Box(modifier = Modifier.weight(1.0f))
                }
                if (selected.value != true && trailingContent != null) {
                    // The trailing content's flags are ((changed shr 15) and 0x70) or 6. For
                    // example, changed 0x380000 gives 0x70 or 6, which is 0x76.
                    trailingContent.invoke(this, composer, changed shr 15 and 0x70 or 6)
                }
                // Leave multiselect mode when selecting is not allowed
                if (!selectable && selected.value == true) {
                    model.toggleMultiselect()
                }
                // Toggles multiselect. The label is the first string resource while active and the
                // second otherwise, and the button is disabled when selectable is false, with tint
                // supplying its labels.
                ConfirmButton(
                    onClick = ModelActionLambda(model, 0)::invoke,
                    modifier = Modifier.padding(8.dp),
                    text = stringResource(composer, if (selected.value == true) {
                        2131951673
                    } else {
                        2131951681
                    }),
                    color = ButtonColor.White,
                    enabled = selectable,
                    labels = tint,
                )
            }
            HorizontalDivider(color = ThemeColors.text)
        }
    }
}
