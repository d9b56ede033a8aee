/*
 * Lays out a list and its selected row's detail from a ListDetailViewModel's selection, choosing
 * two panes or one by the width BoxWithConstraints measures. One effect is keyed on activity and
 * model, and another restarts on each selection change. Each pane runs its content in a
 * ListDetailScope. The object holds the Java entry point, the empty-detail placeholder and a
 * selection accessor.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui2.EmptyPlaceholder
import com.alritor.crewtracksandroid.activities.AlritorActivity
import compose.compose
import kotlinx.coroutines.CoroutineScope

/**
 * A list and the detail of its selected row: side by side on wide screens (the detail pane shows a
 * placeholder while nothing is selected), one at a time on narrow ones. While a row is selected
 * the activity's back press clears the selection.
 */
@Composable
fun <T : app.multiselect.MultiselectItem> ListDetailView(
    model: ListDetailViewModel<T>,
    activity: AlritorActivity?,
    listContent: @Composable ListDetailScope.() -> Unit,
    detailContent: @Composable ListDetailScope.(T) -> Unit,
    modifier: Modifier = Modifier,
    dividerWidth: Dp = 1.dp,
    onBack: (Any?) -> Unit = {},
) {
    val selected = model.selectedItemState().collectAsState()
    val focusManager = LocalFocusManager.current
    // Compose disposes the returned result when activity or model changes or the view leaves the
    // composition, and then runs the block again for a new pair.
    DisposableEffect(activity, model) {
        ActionCallback(activity, model, focusManager, selected, 0).invoke(this) as DisposableEffectResult
    }
    // Keyed on the selected value: each new selection cancels the running block and starts it
    // again.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(selected.value, block = RefreshActivitySuspendLambda(activity, selected, null) as suspend CoroutineScope.() -> Unit)
    BoxWithConstraints(modifier.fillMaxSize()) {
        // Read once into a local so the null check below smart-casts and both branches see the
        // same item.
        val item = selected.value
        // At 600dp or more each pane gets half of what the divider leaves: at 721dp with a 1dp
        // divider, that is 360dp apiece.
        if (maxWidth >= 600.dp) {
            Row(Modifier.fillMaxSize()) {
                Pane(Modifier.weight(1f)) { listContent() }
                Box(Modifier.width(dividerWidth).fillMaxHeight().background(ThemeColors.divider))
                Pane(Modifier.weight(1f)) { if (item != null) detailContent(item) else ListDetailView.EmptyDetailPlaceholder() }
            }
        } else {
            // On a narrow screen the detail replaces the list while a row is selected, and
            // clearing the selection brings the list back.
            Pane(Modifier.fillMaxSize()) { if (item != null) detailContent(item) else listContent() }
        }
    }
}

@Composable
private fun Pane(modifier: Modifier, content: @Composable ListDetailScope.() -> Unit) {
    Box(modifier) { PaneScope(this).content() }
}

/**
 * Delegates every BoxScope member to the Box's own scope, so align and matchParentSize keep
 * working in list and detail content.
 */
private class PaneScope(box: BoxScope) : ListDetailScope, BoxScope by box

object ListDetailView {
    /** The compiled form's entry (ScreenContent re-runs it on recomposition). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun show(
        model: ListDetailViewModel<*>, activity: AlritorActivity?,
        listView: Function3<ListDetailScope, Composer, Int, Unit>, detailView: Function4<ListDetailScope, Any?, Composer, Int, Unit>,
        modifier: Modifier, strokeWidth: Float, onBack: (Any?) -> Unit, composer: Composer, changed: Int, changed2: Int
    ) = composer.compose {
        // The model's item type is lost on the Java side and is cast back here; each Java function
        // is called with the current composer and a changed word of 0, and the float stroke width
        // becomes dp.
        ListDetailView(model as ListDetailViewModel<app.multiselect.MultiselectItem>, activity,
            { listView(this, androidx.compose.runtime.currentComposer, 0) },
            { detailView(this, it, androidx.compose.runtime.currentComposer, 0) },
            modifier, strokeWidth.dp, onBack)
    }

    /** The detail pane while no row is selected. */
    @JvmStatic
    @Composable
    fun EmptyDetailPlaceholder() = EmptyPlaceholder.emptyPlaceholder()

    /** The selected row held by [state]. */
    @JvmStatic
    fun `_access$ListDetailView_PfoAEA0$lambda$2`(state: State<*>): Any? = state.value
}
