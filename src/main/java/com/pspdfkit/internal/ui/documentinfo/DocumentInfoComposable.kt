/*
 * Renders a document info panel in Compose: a scrolling list of groups, each with a title, a
 * tinted icon and its items, on the theme's background color, with a floating action button pinned
 * to the bottom end and a toast when saving fails. DocumentInfoComposable reads everything from
 * DocumentInfoState: the theme configuration, the group list, the editing-mode flag and the error
 * flag. Before drawing a group it updates the group's icon from the state, then asks the group and
 * each item whether to hide. Page binding items get their own composable, and every other item
 * uses the generic one.
 */
package com.pspdfkit.internal.ui.documentinfo

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.documentinfo.DocumentInfoState
import com.pspdfkit.internal.documentinfo.DocumentInfoValues
import com.pspdfkit.internal.documentinfo.shouldHideGroup
import com.pspdfkit.internal.documentinfo.shouldHideItem
import com.pspdfkit.internal.documentinfo.updateDocumentInfoGroupWithThemeIcon

@Composable
internal fun DocumentInfoComposable(
    modifier: Modifier = Modifier,
    state: DocumentInfoState,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The dimensions (paddings, text size, icon size, spacing) come from this object, which is
    // built again on every recomposition from the current context and density.
    val documentInfoValues: DocumentInfoValues = DocumentInfoValues(context = context, density = density)

    // With no theme configuration the function returns before emitting anything, so the list, the
    // button and the error LaunchedEffect below are all skipped.
    val themeConfiguration = state.themeConfiguration ?: return
    val backgroundColor = Color(themeConfiguration.backgroundColor)
    val horizontalPaddingStart = documentInfoValues.horizontalPaddingStart
    val horizontalPaddingEnd: Dp = documentInfoValues.horizontalPaddingEnd
    val verticalPaddingTop: Dp = documentInfoValues.verticalPaddingTop
    val verticalPaddingBottom: Dp = documentInfoValues.verticalPaddingBottom
    Box(
        modifier = Modifier
            .background(backgroundColor),
    ) {
        // The caller's modifier is applied to the list, not to the outer Box, so a size passed by
        // the caller limits the scrolling area, and the button aligns to the Box that wraps it.
        LazyColumn(
            modifier = modifier,
        ) {
            // Each group's icon is refreshed from the state before the hide check, so the group is
            // changed even when it ends up hidden.
            items(state.list) { group ->
                group.updateDocumentInfoGroupWithThemeIcon(state)
                if (group.shouldHideGroup(context, state.isInEditingMode)) {
                    // A hidden group emits nothing, not even its divider, but it still takes a
                    // slot in the lazy list.
                    return@items
                }

                val textColor = Color(themeConfiguration.documentInfoGroupTitleTextColor)
                val textSize = documentInfoValues.groupTitleTextSize
                var modifier: Modifier = Modifier
                    .clickable { }
                    .padding(
                        start = horizontalPaddingStart,
                        end = horizontalPaddingEnd,
                        top = verticalPaddingTop,
                        bottom = verticalPaddingBottom,
                    )
                    .fillMaxWidth()

                val horizontalAlignment = Alignment.Start
                Column(
                    modifier = modifier,
                    horizontalAlignment = horizontalAlignment,
                ) {
                    val documentInfoGroupTitle = group.title

                    Text(
                        text = documentInfoGroupTitle,
                        color = textColor,
                        fontSize = textSize,
                    )
                    // Vertical gap between the group title and the row that holds the icon and the
                    // items.
                    val modifier: Modifier = Modifier
                        .height(documentInfoValues.groupTitleMarginBottom)
                        .fillMaxWidth()

                    Spacer(modifier)
                    // The Box stacks the icon and the item column at the top start. The column's
                    // start padding pushes the items to the right of the icon instead of drawing
                    // them over it.
                    Box {
                        val painterResourceId = painterResource(group.iconResourceId)
                        val modifier: Modifier = Modifier
                            .padding(start = documentInfoValues.groupIconMarginStarting, top = 0.dp, end = 0.dp, bottom = 0.dp)
                            .size(documentInfoValues.groupIconSize)

                        val groupIconColor = Color(themeConfiguration.documentInfoGroupIconColor)
                        Image(
                            painter = painterResourceId,
                            contentDescription = null,
                            modifier = modifier,
                            colorFilter = ColorFilter.tint(groupIconColor),
                        )
                        val modifier2: Modifier = Modifier
                            .padding(start = documentInfoValues.groupContentMarginStart, top = 0.dp, end = 0.dp, bottom = 0.dp)

                        Column(
                            modifier = modifier2,
                        ) {
                            // The index counts every item, hidden ones included, so value is the
                            // item's position in group.items and not among the visible items.
                            var index = 0
                            for (item in group.items) {
                                val value = index++
                                if (item.shouldHideItem(state)) {
                                    continue
                                }

                                // Page binding items get a dedicated composable, and every other
                                // item type shares the generic one.
                                if (item is PageBindingDocumentInfoItem) {
                                    DocumentIntoPageBindingItemComposable(documentInfoItem = item, state, documentInfoValues)
                                } else {
                                    DocumentInfoItemComposable(documentInfoItem = item, state, documentInfoValues)
                                }
                                // Adds a gap after each item except the last in the list. With
                                // three items, positions 0 and 1 get a spacer and position 2 does
                                // not. Because hidden items still count, if the last item is
                                // hidden, the visible item before it keeps its trailing gap.
                                if (group.items.size - 1 > value) {
                                    Spacer(Modifier.height(documentInfoValues.itemSpacing))
                                }
                            }
                        }
                    }
                }
                // A thin separator follows every visible group, including the last one.
                Divider(
                    Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(Color.LightGray),
                )
            }
        }
        // The button is declared after the list in the same Box, so it is drawn on top of the list
        // content at the bottom end.
        DocumentInfoFab(
            modifier = Modifier.align(Alignment.BottomEnd),
            state = state,
            onClick = onClick,
        )
    }

    // Shows a toast when saving the document failed.
    LaunchedEffect(state.hasError) {
        // The effect restarts only when hasError changes, so the toast shows once each time
        // saving fails rather than on every recomposition.
        if (state.hasError) {
            Toast.makeText(context, R.string.pspdf__document_could_not_be_saved, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Preview that builds a one-group state in memory, with a title item and a page binding item, to
 * show both item paths.
 */
@Preview
@Composable
fun Preview() {
    val context = LocalContext.current
    val type = DocumentInfoGroup.Type.CONTENT
    val title = context.getString(R.string.pspdf__document_info_content)
    val icon = R.drawable.pspdf__ic_outline

    val items = ArrayList<DocumentInfoItem>().apply {
        add(
            DocumentInfoItem(
                DocumentInfoItem.Type.TITLE,
                context.getString(R.string.pspdf__document_info_title),
                "Quick Guide",
                true,
            ),
        )
        // This item takes the page binding branch in DocumentInfoComposable, while the title item
        // above uses the generic one.
        add(PageBindingDocumentInfoItem(context, PageBinding.LEFT_EDGE))
    }

    val exampleDocumentGroup = DocumentInfoGroup(type, title, icon, items)
    // Held in remember so the same state instance survives recomposition of the preview.
    val dis by remember {
        mutableStateOf(
            DocumentInfoState(
                false,
                listOf(exampleDocumentGroup),
                themeConfiguration = OutlineViewThemeConfiguration(context),
            ),
        )
    }
    // The fixed 300 dp height gives the lazy list a bounded height inside the preview.
    DocumentInfoComposable(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        state = dis,
        onClick = {
            dis.isInEditingMode
            dis.isInEditingMode
        },
    )
}
