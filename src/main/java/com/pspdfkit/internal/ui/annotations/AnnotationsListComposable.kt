/*
 * Draws a themed, scrollable list of page headers and annotation rows, with an edit mode,
 * drag-to-reorder, a bottom bar and a "remove all" confirmation dialog. AnnotationsListComposable
 * keeps all drag and edit state in remembered Compose state and passes it to annotationListItems,
 * which hands it to AnnotationsListItemContent for every row. Rows signal a finished drag by
 * setting isPlaced or shouldStopDragToReorder. Two LaunchedEffects watch those flags, report the
 * move through onItemPositionSet and then reset the shared drag state. The top-level itemHeight is
 * rewritten on each composition so drag distances can be turned into item counts.
 */
package com.pspdfkit.internal.ui.annotations

import android.graphics.PointF
import android.graphics.RectF
import android.content.Context
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.pspdfkit.R
import com.pspdfkit.annotations.LineAnnotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.annotations.AnnotationsListState
import com.pspdfkit.internal.annotations.getAnnotationListBottomBarStyling
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.views.outline.annotations.ListItem
import kotlinx.coroutines.launch

/**
 * Values for the third argument of onItemPositionSet; both effects here pass
 * MOVEMENT_TOP_OR_BOTTOM, which is 0.
 */
private const val MOVEMENT_TOP_OR_BOTTOM = 0
private const val MOVEMENT_UP = -1
private const val MOVEMENT_DOWN = 1

/**
 * Pixel height of one row, reassigned from values.listItemHeight every time
 * AnnotationsListComposable composes. The stop-drag effect divides dragDelta by it to count whole
 * rows moved, so it keeps its initial 0 until the first composition.
 */
internal var itemHeight: Int = 0

/**
 * The core composable with the logic of the annotation list.
 * Responsible for displaying the annotations for all the pages and allowing the user to edit them.
 * [onItemClick] - callback to be invoked when an annotation is clicked.
 * [onDeleteConfirmed] - callback to be invoked when the deletion is confirmed.
 * [onItemPositionSet] - callback to be invoked when the drag movement of an annotation is finished.
 * [onClearAll] - callback to be invoked when the remove all button is clicked.
 */
@Composable
internal fun AnnotationsListComposable(
    state: AnnotationsListState,
    onItemClick: (ListItem) -> Unit,
    onDeleteConfirmed: (ListItem) -> Unit,
    onItemPositionSet: (Int, Int, Int) -> Unit,
    onClearAll: () -> Unit,
    modifier: Modifier) {
    // Read once here and passed down, so rows do not read the composition locals themselves.
    val localContext = LocalContext.current
    val localConfiguration = LocalConfiguration.current

    // With no theme nothing is drawn, and the state below is never created.
    val themeConfiguration = state.themeConfiguration ?: return
    val annotations = state.annotations

    val listScrollState = rememberLazyListState()
    // Built again on every composition and not remembered; it supplies the row height and
    // dimensions used by the bar and the rows.
    val values = AnnotationListValues(localContext, LocalDensity.current)

    //region state initialization
    val isEditing = remember { mutableStateOf(false) }
    // Set by the bottom bar's remove-all action; while true, the confirmation dialog is shown.
    val shouldShowDeleteDialog = remember { mutableStateOf(false) }
    // Filled by the rows during a drag; the stop-drag effect clears it.
    val itemsBetweenHeaders = remember { mutableStateListOf<ListItem>() }
    val dragDelta = remember { mutableFloatStateOf(0f) }
    // -1 means no row is being dragged; both effects restore -1 once a move has been reported.
    val currentIndex = remember { mutableIntStateOf(-1) }
    // Target row index used when a drop finishes through isPlaced.
    val destinationIndex = remember { mutableIntStateOf(0) }
    // Set to true when a row has been dropped at destinationIndex; the first effect resets it to
    // false when it finishes.
    val isPlaced = remember { mutableStateOf(false) }
    val shouldStopDragToReorder = remember { mutableStateOf(false) }

    // Seeded with NONE for the items present at the first composition only, because remember has
    // no key. Entries for later items appear only when the effects reset every current item to
    // NONE.
    val slideStates = remember {
        mutableStateMapOf<ListItem, SlideState>().apply {
            putAll(annotations.associateWith { SlideState.NONE })
        }
    }
    //endregion

    //region effects
    LaunchedEffect(isPlaced.value) {
        // Runs whenever isPlaced changes. On true it reports currentIndex to destinationIndex and
        // then clears the drag state. Setting the flag back to false relaunches the effect, which
        // then does nothing.
        if (isPlaced.value) {
            launch {
                onItemPositionSet(
                    currentIndex.intValue,
                    destinationIndex.intValue,
                    MOVEMENT_TOP_OR_BOTTOM
                )
                // Every row goes back to its resting slide position before the next drag starts.
                annotations.forEach { slideStates[it] = SlideState.NONE }
                dragDelta.floatValue = 0f
                currentIndex.intValue = -1
                destinationIndex.intValue = 0
                isPlaced.value = false
            }
        }
    }
    // Second way to finish a drag, where the target is worked out from the drag distance instead
    // of destinationIndex. Example: with itemHeight 150 and dragDelta -320, movedBy is -2 (the
    // division gives -2.13 and toInt truncates toward zero), so row 5 is reported as moving to 3.
    LaunchedEffect(shouldStopDragToReorder.value) {
        if (shouldStopDragToReorder.value) {
            launch {
                val index = currentIndex.intValue
                // Number of whole items the dragged item was moved by.
                val movedBy = (dragDelta.floatValue / itemHeight).toInt()
                onItemPositionSet(
                    index,
                    index + movedBy,
                    MOVEMENT_TOP_OR_BOTTOM
                )
                // Unlike the isPlaced path, this path also empties itemsBetweenHeaders and leaves
                // destinationIndex unchanged.
                itemsBetweenHeaders.clear()
                annotations.forEach { slideStates[it] = SlideState.NONE }
                dragDelta.floatValue = 0f
                currentIndex.intValue = -1
                shouldStopDragToReorder.value = false
            }
        }
    }
    // Hiding the parent view always leaves edit mode, so the list opens in normal mode next time.
    LaunchedEffect(state.isParentVisible) {
        if (!state.isParentVisible) {
            isEditing.value = false
        }
    }
    //endregion

    itemHeight = with(LocalDensity.current) { values.listItemHeight.toPx() }.toInt()

    // The list area takes all the height left over through weight(1f), and the bottom bar sits
    // below it.
    Column(
        modifier = modifier.background(Color(themeConfiguration.backgroundColor))
    ) {
        Box(
            modifier = Modifier.fillMaxSize().weight(1f)
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listScrollState,
            ) {
                // The same state objects are shared by every row, so a drag in one row can shift
                // the others through slideStates.
                annotationListItems(
                    listScope = this,
                    annotations = annotations,
                    slideStates = slideStates,
                    state = state,
                    isEditing = isEditing,
                    shouldStopDragToReorder = shouldStopDragToReorder,
                    itemsBetweenHeaders = itemsBetweenHeaders,
                    dragDelta = dragDelta,
                    currentIndex = currentIndex,
                    destinationIndex = destinationIndex,
                    placed = isPlaced,
                    context = localContext,
                    onDeleteConfirmed = onDeleteConfirmed,
                    values = values,
                    configuration = localConfiguration,
                    theme = themeConfiguration,
                    onItemClick = onItemClick,
                )
            }
            // Shown centred over the empty list. Whenever this content composes, edit mode is
            // switched off, because nothing is left to edit.
            androidx.compose.animation.AnimatedVisibility(
                visible = annotations.isEmpty(),
                modifier = Modifier.align(Alignment.Center)
            ) {
                isEditing.value = false
                Text(
                    text = stringResource(R.string.pspdf__no_annotations),
                    style = TextStyle(color = Color(themeConfiguration.defaultTextColor))
                )
            }
        }
        // The bar appears only when editing is both enabled and allowed in the state.
        AnimatedVisibility(visible = state.isEditingEnabled && state.isEditingAllowed) {
            // The styling follows isEditing, so the bar's look changes when edit mode is toggled.
            val styling = themeConfiguration.getAnnotationListBottomBarStyling(isEditing.value)
            val hasAnnotations = annotations.isNotEmpty()
            // Remembered so the same lambda instances are passed to the bar on every
            // recomposition. One toggles edit mode, the other opens the dialog.
            val onEditClick = remember { { isEditing.value = !isEditing.value } }
            val onRemoveAllClick = remember { { shouldShowDeleteDialog.value = true } }
            AnnotationListBottomBar(
                styling,
                hasAnnotations,
                onEditClick,
                onRemoveAllClick,
                values,
                Modifier.fillMaxWidth()
            )
        }

        // Confirm calls onClearAll and then closes the dialog. Cancel and dismissing from outside
        // only close it.
        AnimatedVisibility(visible = shouldShowDeleteDialog.value) {
            val onDismiss = remember { { shouldShowDeleteDialog.value = false } }
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    TextButton(onClick = {
                        onClearAll()
                        shouldShowDeleteDialog.value = false
                    }) {
                        // Button and message texts come from the Android framework's string
                        // resources, not from the app.
                        Text(text = localContext.getString(android.R.string.ok))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { shouldShowDeleteDialog.value = false }) {
                        Text(text = localContext.getString(android.R.string.cancel))
                    }
                },
                text = {
                    Text(
                        text = localContext.getString(android.R.string.dialog_alert_title),
                        color = Color(themeConfiguration.defaultTextColor)
                    )
                }
            )
        }
    }
}

@Composable
@Preview(showBackground = true, name = "AnnotationsListComposable Preview")
fun AnnotationsListComposablePreview() {
    // Sample data for the preview: one page header for page index 2, followed by two annotation
    // rows on that page.
    val annotation = LineAnnotation(2, PointF(100f, 100f), PointF(500f, 500f))
    val stampAnnotation = StampAnnotation(
        /* pageIndex = */ 2,
        /* boundingBox = */ RectF(100f, 400f, 500f, 100f),
        /* title = */ "Stamp with custom AP stream")

    val annotations = listOf(
        ListItem.PageHeaderListItem(2),
        ListItem.AnnotationListItem(annotation, true),
        ListItem.AnnotationListItem(stampAnnotation, true)
    )

    // All callbacks are no-ops, so the preview only shows the layout.
    AnnotationsListComposable(
        state = AnnotationsListState(
            themeConfiguration = OutlineViewThemeConfiguration(LocalContext.current),
            annotations = annotations,
        ),
        onItemClick = {},
        onDeleteConfirmed = {},
        onItemPositionSet = { _, _, _ -> },
        onClearAll = {},
        modifier = Modifier.fillMaxSize())
}

/** One row of the list for each of [annotations], drawn by [AnnotationsListItemContent]. */
private fun annotationListItems(
    listScope: LazyListScope,
    annotations: List<ListItem>,
    slideStates: SnapshotStateMap<ListItem, SlideState>,
    state: AnnotationsListState,
    isEditing: MutableState<Boolean>,
    shouldStopDragToReorder: MutableState<Boolean>,
    itemsBetweenHeaders: SnapshotStateList<ListItem>,
    dragDelta: MutableFloatState,
    currentIndex: MutableIntState,
    destinationIndex: MutableIntState,
    placed: MutableState<Boolean>,
    context: Context,
    onDeleteConfirmed: (ListItem) -> Unit,
    values: AnnotationListValues,
    configuration: Configuration,
    theme: OutlineViewThemeConfiguration,
    onItemClick: (ListItem) -> Unit,
) {
    // Built once per call and shared by all rows. The row index chooses which entry of annotations
    // a row draws.
    val content = AnnotationsListItemContent(
        annotations, slideStates, state, isEditing, shouldStopDragToReorder, itemsBetweenHeaders, dragDelta,
        currentIndex, destinationIndex, placed, context, onDeleteConfirmed, values, configuration, theme, onItemClick
    )
    // One lazy item per entry, including headers. Each item passes its LazyItemScope and index to
    // the shared content.
    listScope.items(annotations.size) { index -> content(this, index) }
}
