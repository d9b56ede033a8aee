/*
 * Builds a stamp picker screen with a top bar and back button. Below it sits an optional large
 * header for a custom stamp, then a labelled two-column lazy grid of the remaining stamps. The
 * incoming items are split by isCustomStamp on every composition. Only the first custom item
 * becomes the header, and the other custom items are not shown. Clicks on the header or on a grid
 * cell pass that item to onItemClick, and the back button calls onBackClick.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.utils.debugTestTag

/**
 * Composable which displays a list of stamps in a column with a single large stamp on top folowed by
 * a grid of the rest of the stamp items.
 *
 * @param title The title of the back bar.
 * @param stampPickerItems The list of all stamp items to be displayed.
 * @param onItemClick Callback invoked when a stamp item is clicked.
 * @param onBackClick Callback invoked when the back button in the top app bar is clicked.
 */
@Composable
internal fun StampGridComposable(
    title: String,
    stampPickerItems: List<StampPickerItem>,
    onItemClick: (StampPickerItem) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
) {
    val context: Context = LocalContext.current
    // partition keeps the input order in both lists. For example, [A custom, B, C custom] gives
    // customStamps [A, C] and standardStamps [B].
    val (customStamps, standardStamps) = stampPickerItems.partition { it.isCustomStamp }
    // Null when there are no custom items, which makes the header check below skip the header
    // entirely.
    val customStamp = customStamps.firstOrNull()
    // Neither helper is remembered, so both are rebuilt from the current context and density on
    // each recomposition. They supply the bar colour, the grid background and the padding
    // dimensions.
    val styleHelper = StampPickerStyleHelper(context)
    val pickerValues = StampPickerValues(context, LocalDensity.current)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier.debugTestTag("custom_stamp_grid_back")
                    ) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = Color(styleHelper.primaryColor)
            )
        },
        content = { padding ->
            Column(modifier = modifier.padding(padding)) {
                // The smart cast lets the click lambda capture a non-null item, so onItemClick
                // always receives the header stamp itself.
                if (customStamp != null) {
                    StampGridHeader(
                        item = customStamp,
                        modifier = Modifier
                            .clickable { onItemClick(customStamp) }
                    )
                }
                // The grid background colour covers only the label and the grid, not the custom
                // header above them.
                Column(modifier = Modifier.background(Color(styleHelper.gridBackground))) {
                    // The label has no bottom padding, so the grid's content padding alone sets
                    // the gap below it.
                    Text(
                        text = stringResource(id = R.string.pspdf__stamp_standard_section),
                        modifier = Modifier.padding(
                            start = pickerValues.horizontalPadding,
                            top = pickerValues.horizontalPadding,
                            end = pickerValues.horizontalPadding
                        )
                    )
                    // Fixed(2) gives two columns at any width, so 5 standard stamps fill 3 rows
                    // with one cell in the last row. verticalPadding is applied both as grid
                    // content padding and as padding on each item, so edges and the space between
                    // neighbouring cells both come to twice that value.
                    LazyVerticalGrid(
                        columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(2),
                        contentPadding = PaddingValues(pickerValues.verticalPadding)
                    ) {
                        // The index counts positions in standardStamps, not in the original list.
                        // In the example [A custom, B, C custom], B gets the tag existing_stamp_0.
                        // Padding is applied before clickable, so the padded margin does not
                        // respond to clicks.
                        itemsIndexed(standardStamps) { index, stamp ->
                            StampGridItem(
                                item = stamp,
                                modifier = Modifier
                                    .padding(pickerValues.verticalPadding)
                                    .clickable { onItemClick(stamp) }
                                    .debugTestTag("existing_stamp_$index")
                            )
                        }
                    }
                }
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
internal fun StampGridComposablePreview() {
    // The preview passes a single APPROVED predefined stamp and uses fillMaxSize for the outer
    // modifier.
    StampGridComposable(
        title = "Stamps",
        stampPickerItems = listOf(
            StampPickerItem.fromPredefinedType(
                LocalContext.current,
                PredefinedStampType.APPROVED
            ).build()
        ),
        onItemClick = {},
        onBackClick = {},
        modifier = Modifier.fillMaxSize(),
    )
}
