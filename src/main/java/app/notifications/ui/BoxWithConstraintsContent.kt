/*
 * Builds a panel as the content of a constraint-aware box. Each call reads the box's maximum size,
 * picks a panel width, and draws a background box holding a placeholder and a row with an optional
 * divider beside a column. The column has an action bar over a stacked panel, and the constructor
 * values are passed straight through to them.
 */
package app.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.DefaultAction
import app.jobs.ui.SheetContentLambda
import app.navdrawer.NotificationListState
import app.ui.compose2.stackedPanel
import app.ui2.EmptyPlaceholder
import androidx.compose.material3.VerticalDivider
import androidx.compose.foundation.lazy.LazyListState
import app.theme.ThemeColors
import compose.compose

/**
 * Has the three-argument content-function shape, so an instance can be passed where
 * box-with-constraints content is expected; changed is never read.
 */
class BoxWithConstraintsContent(
    val index: Int,
    val onTap: Function0<Unit>,
    val state: LazyListState,
    val enabled: Boolean,
    val shape: NotificationListState,
    val onChange: Function0<Unit>,
    val onSelect: Function0<Unit>
) : Function3<BoxWithConstraintsScope, Composer?, Int, Unit> {

    override operator fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer?, changed: Int) {
        var f = boxWithConstraintsScope.maxWidth
        // Wide layouts cap the panel width and show a divider beside it
        val contain = f >= 1000.dp

        // Example: a 1200.dp box gives a 500.dp panel, and exactly 1000.dp is capped too, while
        // 999.dp keeps its full width.
        if (contain) {
            f = 500.dp
        } else {
            f = boxWithConstraintsScope.maxWidth
        }
        
        // Only the width is capped; the height always follows the box's maxHeight.
        val modifier2 = Modifier
            .background(ThemeColors.background)
            .size(
                width = f,
                height = boxWithConstraintsScope.maxHeight
            )
        composer.compose {
            // remember keeps one action across recompositions, and with enabled = false the click
            // handler never receives taps.
            var action = remember { DefaultAction(1) }
        
            Box(
                modifier = modifier2.clickable(
                    enabled = false,
                    onClick = action
                )
            ) {
                // Box stacks its children, so the row drawn next sits above this placeholder.
                EmptyPlaceholder.emptyPlaceholder()

                Row {
                    if (contain) {
                        VerticalDivider(
                            color = ThemeColors.divider,
                            thickness = 2.dp
                        )
                    }
                    Column {
                        // The same contain flag reaches the action bar, so it matches the wide or
                        // narrow choice made above.
                        NotificationActionBar(contain, index, onTap)
                        stackedPanel(
                            state = state,
                            sheetContentLambda = SheetContentLambda(
                                enabled = enabled,
                                shape = shape,
                                onChange = onChange,
                                state = state,
                                onSelect = onSelect
                            )
                        )
                    }
                }
            }
        }
    }
}
