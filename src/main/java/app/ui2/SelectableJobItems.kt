/*
 * Builds a selectable list section: a multiselect header, a weighted lazy list of items and
 * animated footer buttons, all driven by the enabled, showAll and selected flags.
 * SelectableItemsSection picks the labels and header animation from those flags.
 * SelectableItemList passes the items and callbacks to LazyListBuilder.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.equipment.compose.LazyListBuilder
import app.materials.ui2.MaterialAmountsViewModel
import app.materials.ui2.MultiselectFooterContent
import app.multiselect.PreviewMultiselectHeaderViewModel
import app.multiselect.MultiselectSection
import app.theme.ButtonLabels
import com.alritor.crewtracksandroid.R

@Composable
fun <T> SelectableItemList(
    m: MaterialAmountsViewModel?,
    list: List<T>,
    selected: Boolean,
    enabled: Boolean,
    showAll: Boolean,
    select: (T) -> Unit,
    add: () -> Unit,
    modifier: Modifier
) {
    // Generic types are erased, so this cast cannot fail by itself. It lets the typed select
    // callback fit the builder's Any? parameter.
    @Suppress("UNCHECKED_CAST")
    LazyColumn(
        modifier = modifier,
        content = LazyListBuilder(list, enabled, showAll, selected, m, select as (Any?) -> Unit, add, 1)
    )
}

@Composable
fun <T> SelectableItemsSection(
    m: MaterialAmountsViewModel?,
    data: List<T>,
    selected: Boolean,
    enabled: Boolean,
    showAll: Boolean,
    isVisible: Boolean,
    select: (T) -> Unit,
    add: () -> Unit,
    remove: () -> Unit

) {
    SectionSetup()
    Column(
        modifier = Modifier
    ) {
        // showAll takes priority (done, remove), then a disabled section (selected, assign);
        // otherwise the assign title and action are used.
        val labels = if (showAll){
            ButtonLabels(stringResource(R.string.done), stringResource(R.string.remove))
        }else if(!enabled){
            ButtonLabels(stringResource(R.string.selected), stringResource(R.string.assign))
        }else {
            ButtonLabels(stringResource(R.string.assign_title), stringResource(R.string.assign_action))
        }
        // For example, enabled with showAll false and an empty list gives false, so the header
        // does not animate.
        val animate = enabled && (!showAll && data.isNotEmpty())
        MultiselectSection.showSection(
            m ?: PreviewMultiselectHeaderViewModel(),
            animate,
            labels = labels
        )
        // Weight 1 makes the list fill the height left between the header and the footer buttons.
        SelectableItemList(m, data, selected, enabled, showAll, select, add, Modifier.weight(1f))
        AnimatedButtons(enabled && !showAll, selected){ MultiselectFooterContent(isVisible, remove) }
    }
}
