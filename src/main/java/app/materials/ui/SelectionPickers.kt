/*
 * Renders the selection picker UI in Compose: a rounded dialog frame with a close button, item
 * lists and grouped lists, a searchable sub-list, and a panel that switches between them. Lists
 * check their data in three ways: null items show a spinner, an empty collection shows a message,
 * and anything else shows one panel entry per row. The row composables all end in itemRow, which
 * draws the text, an optional description and an optional trailing icon, and reports clicks with
 * the clicked item. slidingPanel picks a layout from the screen width: wide screens show the main
 * list and the sub-list side by side as the width animates, and narrow screens swap one page for
 * the other with a slide. The functions that take an explicit Composer turn their arguments into
 * SelectionItem wrappers or no-op callbacks, then call the composable forms. The only state is the
 * search query in filteredSelection and the last shown type selection in the wide panel, both held
 * by remember.
 */
package app.materials.ui

import compose.asComposable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.controls.ButtonColor
import app.ui2.ContentContainer
import app.ui2.CaptionedIcon
import app.theme.ThemeColors
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import app.ui.compose2.stackedPanel
import app.ui.compose4.Button
import app.ui.compose4.ClearableTextField
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import app.ui2.CloseIconButton
import app.ui.compose4.ButtonWithStringRes
import app.selection.SelectionItem
import kotlin.math.roundToInt

/**
 * A stateless holder of composables; any state lives in remember calls inside the functions
 * themselves.
 */
object SelectionPickers {
    /** The object itself, as the compiled callers reach it (its INSTANCE field). */
    @JvmStatic val instance: SelectionPickers get() = this

    /**
     * Shared by selectionDialog and slidingPanel; the clip comes before the background so the fill
     * follows the 6dp rounded corners.
     */
    @JvmField
    val dialogModifier: Modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(ThemeColors.dialogBackground)

    /**
     * Scales by 0.85 and rounds to the nearest integer, so 100 becomes 85 and 10 becomes 9.
     */
    @JvmStatic
    fun shrink(x: Int) = (x * 0.85f).roundToInt()

    /**
     * Emits nothing at all when showCallback is false; otherwise it draws a divider that separates
     * the list from a green button labelled by the string resource.
     */
    @Composable
    fun actionButton(showCallback: Boolean, callbackTextRes: Int, onClick: () -> Unit) {
        if (showCallback) {
            HorizontalDivider()
            ContentContainer.renderContainer {
                ButtonWithStringRes(onClick, Modifier.padding(16.dp), callbackTextRes, color = ButtonColor.Green)
            }
        }
    }

    /**
     * The full-width column centres the white back button and puts a divider under it.
     */
    @Composable
    fun menuButton(onClick: () -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ButtonWithStringRes(
                modifier = Modifier.padding(16.dp),
                onClick = onClick,
                textRes = R.string.action_back,
                color = ButtonColor.White
            )
            HorizontalDivider()
        }
    }

    /**
     * Items use surface colouring; showCallback is passed to itemRow as its trailing-icon flag,
     * and showMenuButton as its noTopBar flag, which adds a 20dp leading indent.
     */
    @Composable
    fun itemList(
        items: List<SelectionItem<*>>?,
        showCallback: Boolean,
        callbackTextRes: Int,
        noItemsMessage: String,
        onItemClick: (SelectionItem<*>) -> Unit,
        showMenuButton: Boolean,
        modifier: Modifier
    ) {
        // Null is checked before isEmpty, so a list that is still loading shows the spinner and
        // not the empty message.
        if (items == null) {
            loadingIndicator(modifier)
        } else if (items.isEmpty()) {
            emptyMessage(noItemsMessage, modifier)
        } else {
            stackedPanel(modifier = modifier) {
                items.forEach { listItem ->
                    item {
                        itemRow(listItem, onItemClick, showCallback, ThemeColors.surface, showMenuButton)
                    }
                }
            }
        }
    }

    /** The compiled callers' form of [itemList] (items of any option type, explicit composer). */
    @JvmName("itemListCompiled")
    @Suppress("UNCHECKED_CAST")
    fun itemList(
        items: List<*>?, showCallback: Boolean, callbackTextRes: Int, noItemsMessage: String,
        onItemClick: (Any) -> Unit, showMenuButton: Boolean, modifier: Modifier, composer: Composer, changed: Int
    ) = composer.compose {
        // The (Any) -> Unit callback is accepted where (SelectionItem<*>) -> Unit is expected,
        // because Kotlin function types are contravariant in their parameters.
        itemList(items as List<SelectionItem<*>>?, showCallback, callbackTextRes, noItemsMessage, onItemClick, showMenuButton, modifier)
    }

    /** The compiled callers' form of [groupedList] for picker rows ([app.selection.SelectableItem]) grouped under a type row. */
    fun groupedItemList(
        items: Map<app.selection.SelectableItem, List<app.selection.SelectableItem>>?, showCallback: Boolean, callbackTextRes: Int,
        noItemsMessage: String, onTypeClick: (Any?) -> Unit, onItemClick: (Any?) -> Unit, modifier: Modifier,
        showMenuButton: Boolean, noTopBar: Boolean, composer: Composer, changed: Int
    ) = composer.compose {
        // A null map stays null, so the spinner shows. Each key is passed through as it is, so its
        // header uses the SelectableItem label. Each row is wrapped with its label as text and its
        // detail as description, and the row callback unwraps value, so the caller receives the
        // original SelectableItem.
        groupedList(items?.entries?.associate { (type, rows) -> type as Any to rows.map { SelectionItem(it, it.label, it.detail) } },
            showCallback, callbackTextRes, noItemsMessage, onTypeClick, { onItemClick(it.value) }, modifier, showMenuButton, noTopBar)
    }

    // Rows of the compiled list builders (GroupedListBuilder, ItemListBuilder) over picker rows (SelectableItem).
    @Composable
    fun titleHeader(titleRes: Int) = app.ui2.TitledSection(stringResource(titleRes))

    /** The "Add" row above the list: it hands null to the item callback (a new item, not one of the list). */
    @Composable
    fun addHeader(onItemClick: (Any?) -> Unit) = actionButton(true, R.string.txt_add) { onItemClick(null) }

    /**
     * The click passes the raw type to onTypeClick, not the wrapper; the header background marks
     * it apart from ordinary rows, and there is never a leading indent.
     */
    @Composable
    fun typeHeader(type: app.selection.SelectableItem, onTypeClick: (Any?) -> Unit, showSubArrow: Boolean) =
        itemRow(SelectionItem(type, type.label, type.detail), { onTypeClick(type) }, showSubArrow, ThemeColors.headerBackground, false)

    /**
     * Same as typeHeader but with the row background, and the click reports the raw item.
     */
    @Composable
    fun groupRow(item: app.selection.SelectableItem, onItemClick: (Any?) -> Unit, showSubArrow: Boolean) =
        itemRow(SelectionItem(item, item.label, item.detail), { onItemClick(item) }, showSubArrow, ThemeColors.rowBackground, false)

    /**
     * Delegates unchanged to groupRow.
     */
    @Composable
    fun itemRowList(item: app.selection.SelectableItem, onItemClick: (Any?) -> Unit, showSubArrow: Boolean) =
        groupRow(item, onItemClick, showSubArrow)

    /** The compiled callers' form of [groupedList] for customers with their jobs (a job's row: its name and code). */
    @JvmName("customerJobListCompiled")
    fun groupedList(
        items: Map<com.alritor.crewtracksandroid.models.Customer, List<com.alritor.crewtracksandroid.models.Job>>?, showCallback: Boolean,
        callbackTextRes: Int, noItemsMessage: String, customerLabel: (com.alritor.crewtracksandroid.models.Customer) -> String,
        onItemClick: (Any) -> Unit, modifier: Modifier, showMenuButton: Boolean, noTopBar: Boolean, composer: Composer, changed: Int
    ) = composer.compose {
        // Each customer key becomes a SelectionItem with no description, titled by customerLabel.
        // Each job becomes a row with its name as text and its code as description. Header clicks
        // do nothing, and row clicks forward the wrapped job.
        groupedList(items?.entries?.associate { (customer, jobs) -> SelectionItem(customer, customerLabel(customer), null) as Any to jobs.map { SelectionItem(it, it.name, it.code) } },
            showCallback, callbackTextRes, noItemsMessage, {}, { onItemClick(it.value!!) }, modifier, showMenuButton, noTopBar)
    }

    /**
     * The whole padded row is the click target, because clickable comes before padding in the
     * modifier chain; the background is applied first so it covers the padding as well.
     */
    @Composable
    fun itemRow(
        item: SelectionItem<*>,
        onClick: (SelectionItem<*>) -> Unit,
        showSubArrow: Boolean,
        color: Color,
        noTopBar: Boolean
    ) {
        Column {
            Row(
                modifier = Modifier
                    .background(color)
                    .clickable { onClick(item) }
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The indent adds to the row's own 20dp horizontal padding, so the text starts
                // 40dp in.
                if (noTopBar) {
                    Spacer(Modifier.width(20.dp))
                }

                // The weight takes all the width left over, which keeps the trailing icon against
                // the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = item.text, fontWeight = FontWeight.Bold)

                    // With a null description the row has only the bold title line.
                    item.description?.let { description ->
                        Text(
                            text = description,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }

                // In filteredSelection this flag is true only for type rows, which open a further
                // sub-list.
                if (showSubArrow) {
                    CaptionedIcon(24f, ThemeColors.iconTint, Modifier)
                }
            }

            // Every row, the last included, ends with a divider.
            HorizontalDivider()
        }
    }

    /**
     * Keys are typed Any so that different callers can use SelectableItem, SelectionItem or any
     * other object as group headers; the null and empty handling matches itemList.
     */
    @Composable
    fun groupedList(
        items: Map<Any, List<SelectionItem<*>>>?,
        showCallback: Boolean,
        callbackTextRes: Int,
        noItemsMessage: String,
        onTypeClick: (Any) -> Unit,
        onItemClick: (SelectionItem<*>) -> Unit,
        modifier: Modifier,
        showMenuButton: Boolean,
        noTopBar: Boolean
    ) {
        if (items == null) {
            loadingIndicator(modifier)
        } else if (items.isEmpty()) {
            emptyMessage(noItemsMessage, modifier)
        } else {
            stackedPanel(modifier = modifier) {
                // Each group emits one clickable header, labelled with the key's label, text or toString(),
                // followed by its rows. Order follows the map's iteration order.
                items.forEach { (type, typeItems) ->
                    item {
                        // The header is a plain Text, not an itemRow, so it has no background,
                        // padding, trailing icon or divider; the click passes the key object
                        // unchanged.
                        Text(text = (type as? app.selection.SelectableItem)?.label ?: (type as? SelectionItem<*>)?.text ?: type.toString(), modifier = Modifier.clickable { onTypeClick(type) })
                    }
                    typeItems.forEach { listItem ->
                        item {
                            // Rows in every group get surface colouring, showCallback as the
                            // trailing-icon flag, and noTopBar as the indent flag.
                            itemRow(listItem, onItemClick, showCallback, ThemeColors.surface, noTopBar)
                        }
                    }
                }
            }
        }
    }

    /**
     * The spinner sits at the top centre of whatever area the caller's modifier gives it.
     */
    @Composable
    fun loadingIndicator(modifier: Modifier) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopCenter
        ) {
            CircularProgressIndicator()
        }
    }

    /**
     * fillMaxSize is added after the caller's modifier; inside that area the message sits as a
     * full-width surface strip at the top, with a divider under it.
     */
    @Composable
    fun emptyMessage(message: String, modifier: Modifier) {
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .background(ThemeColors.surface)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = message,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                    textAlign = TextAlign.Center
                )

                HorizontalDivider()
            }
        }
    }

    /**
     * Stacks the close button, the caller's list and the optional action button in that order; by
     * default there is no action button and its click does nothing.
     */
    @Composable
    fun selectionDialog(
        titleRes: Int,
        callbackTextRes: Int,
        showCallback: Boolean = false,
        onCallbackClick: () -> Unit = {},
        onCloseWithoutSelection: () -> Unit,
        listContent: @Composable ColumnScope.() -> Unit
    ) {
        Column(modifier = dialogModifier) {
            CloseIconButton(
                onCloseWithoutSelection,
                Modifier
            )

            listContent()

            actionButton(showCallback, callbackTextRes, onCallbackClick)
        }
    }

    /**
     * Shows a back header for the chosen item, then a search field, then the options followed by
     * the types, both filtered by the query; option clicks report false and type clicks report
     * true.
     */
    @Composable
    fun filteredSelection(
        selectedItem: SelectionItem<*>,
        forOptions: List<SelectionItem<*>>,
        forTypes: List<SelectionItem<*>>,
        onItemClick: (SelectionItem<*>, Boolean) -> Unit,
        onBackClicked: () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The whole header row, icon and text included, triggers onBackClicked.
            Row(
                modifier = Modifier
                    .clickable(onClick = onBackClicked)
                    .fillMaxWidth()
                    .background(ThemeColors.surface)
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131230931),
                    contentDescription = stringResource(R.string.title_back),
                    modifier = Modifier.size(45.dp).padding(8.dp),
                    tint = ThemeColors.text
                )

                Column {
                    Text(text = selectedItem.text, fontWeight = FontWeight.Bold)

                    selectedItem.description?.let { description ->
                        Text(description)
                    }
                }
            }

            HorizontalDivider()

            // The query starts empty and lasts across recompositions, but it resets when this
            // composable leaves composition, for example when the sub-page is replaced.
            var searchQuery by remember { mutableStateOf("") }
            val searchHint = stringResource(R.string.label_search_hint)
            ClearableTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.padding(8.dp).fillMaxWidth(),
                label = searchHint,
                icon = painterResource(2131230990),
                singleLine = true
            )
            HorizontalDivider()

            // The filter runs again only when the list (compared with equals) or the query
            // changes, not on every recomposition.
            val filteredForOptions = remember(forOptions, searchQuery) {
                forOptions.filter { it.matches(searchQuery) }
            }
            val filteredForTypes = remember(forTypes, searchQuery) {
                forTypes.filter { it.matches(searchQuery) }
            }

            stackedPanel {
                filteredForOptions.forEach { option ->
                    item {
                        // Option rows report isType = false and show no trailing icon.
                        itemRow(option, { onItemClick(it, false) }, false, ThemeColors.surface, false)
                    }
                }
                filteredForTypes.forEach { type ->
                    item {
                        // Type rows report isType = true and show the trailing icon that marks a
                        // further level.
                        itemRow(type, { onItemClick(it, true) }, true, ThemeColors.surface, false)
                    }
                }
            }
        }
    }

    /**
     * A case-insensitive substring match on the text or on the description. For example, the query
     * "pipe" matches the text "PVC Pipe". A null description only checks the text, and an empty
     * query matches every item, since every string contains "".
     */
    private fun SelectionItem<*>.matches(query: String): Boolean {
        return text.lowercase().contains(query.lowercase()) || description?.lowercase()?.contains(query.lowercase()) == true
    }

    /** [slidingPanel] in its compiled form (TabContentLambda's restart); no callbacks do nothing. */
    fun getPickerSheet(
        screenWidth: Dp, onCloseWithoutSelection: () -> Unit, showCallback: Boolean, onCallbackClick: (() -> Unit)?,
        onBack: (() -> Unit)?, onItemSelected: (Any?, Any?) -> Unit, externalTypeSelection: TypeSelection?,
        listContent: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer?,
        changed: Int, changed1: Int,
    ) = composer.compose {
        // Null callbacks become no-ops, the lambda is adapted to a ColumnScope composable, and
        // item selections are forwarded with their type flag.
        slidingPanel(screenWidth, onCloseWithoutSelection, showCallback, onCallbackClick ?: {}, onBack ?: {},
            { item, selected -> onItemSelected(item, selected) }, externalTypeSelection,
            listContent.asComposable<@Composable ColumnScope.() -> Unit>())
    }

    @Composable
    fun slidingPanel(
        screenWidth: Dp,
        onCloseWithoutSelection: () -> Unit,
        showCallback: Boolean,
        onCallbackClick: () -> Unit,
        onBack: () -> Unit,
        onItemSelected: (SelectionItem<*>, Boolean) -> Unit,
        externalTypeSelection: TypeSelection?,
        listContent: @Composable ColumnScope.() -> Unit
    ) {
        // The width cap comes from the screen width and the selection. A 400dp screen gives 360dp.
        // A 1000dp screen gives 360dp with no selection and 720dp with one. A 700dp screen gives
        // 350dp and 700dp.
        val maxWidth = if (screenWidth < 600.dp) {
            minOf(screenWidth, 360.dp)
        } else if (externalTypeSelection == null) {
            minOf(screenWidth / 2, 360.dp)
        } else {
            minOf(screenWidth, 720.dp)
        }
        // Changes to the cap animate; animatedWidth, not maxWidth, drives the column width, the
        // divider and the sub-list offset below.
        val animatedWidth by animateDpAsState(maxWidth, label = "widthAnimation")

        Column(
            modifier = dialogModifier
                .wrapContentWidth()
                .widthIn(max = animatedWidth)
        ) {
            CloseIconButton(
                onCloseWithoutSelection,
                Modifier
            )

            // On wide screens both columns stay composed. The sub-list box is shifted left by the
            // distance the panel still has to grow. On a 1000dp screen that is 720 - 360 = 360dp
            // when closed, so the box sits behind the main column, and 0dp when fully open. The
            // box clips itself, so it is revealed as the panel widens.
            if (screenWidth >= 600.dp) {
                Row {
                    // The main column keeps a fixed width: 360dp on a 1000dp screen and 350dp on a
                    // 700dp one.
                    Column(modifier = Modifier.width(minOf(360.dp, screenWidth / 2))) {
                        listContent()

                        actionButton(showCallback, R.string.label_selected_edge, onCallbackClick)
                    }

                    // The thick divider appears only once the panel is wider than min(screenWidth,
                    // 360dp). On a 700dp screen the panel starts at 350dp, so the divider shows
                    // only after it passes 360dp.
                    if (animatedWidth > minOf(screenWidth, 360.dp)) {
                        VerticalDivider(color = ThemeColors.divider, thickness = 4.dp)
                    }

                    // The sub-list slides in from behind the main list as the panel widens.
                    Box(
                        modifier = Modifier
                            .clipToBounds()
                            .offset(x = -(minOf(screenWidth, 720.dp) - animatedWidth))
                            .width(minOf(360.dp, screenWidth / 2))
                    ) {
                        // Takes the selection from the first composition and has no key, so it
                        // keeps its value across later changes of the parameter.
                        val shownSelection = remember { mutableStateOf(externalTypeSelection) }
                        // Keeps the last selection visible while the panel slides closed.
                        SideEffect {
                            // Null is skipped, so the sub-list keeps the last selection. Because
                            // the write happens after composition, a new selection shows on the
                            // recomposition that follows.
                            if (externalTypeSelection != null) {
                                shownSelection.value = externalTypeSelection
                            }
                        }
                        val selection = shownSelection.value
                        if (selection != null) {
                            // Keyed on onItemSelected, so filteredSelection gets the same lambda
                            // instance until the callback itself changes.
                            val onSelect = remember(onItemSelected) {
                                { item: SelectionItem<*>, isType: Boolean -> onItemSelected(item, isType) }
                            }
                            filteredSelection(
                                selectedItem = selection.selected,
                                forOptions = selection.options,
                                forTypes = selection.types,
                                onItemClick = onSelect,
                                onBackClicked = onBack
                            )
                        }
                    }
                }
            } else {
                // These are remembered so the transition gets the same lambdas on every recomposition.
                // The new page enters from the right edge (a positive full width) and the old one
                // leaves to the left.
                val enterOffset = remember { { fullWidth: Int -> fullWidth } }
                val exitOffset = remember { { fullWidth: Int -> -fullWidth } }
                // Each change of the target, compared by equality, keeps the outgoing content
                // composed with its own selection while it slides out, so a closing sub-list still
                // has its data during the animation.
                AnimatedContent(
                    targetState = externalTypeSelection,
                    transitionSpec = { slideInHorizontally(initialOffsetX = enterOffset) togetherWith slideOutHorizontally(targetOffsetX = exitOffset) },
                    label = "subListOpenSinglePage"
                ) { selection ->
                    if (selection == null) {
                        // With no type selection this page shows the caller's list and the
                        // optional action button.
                        Column {
                            listContent()

                            actionButton(showCallback, R.string.label_selected_edge, onCallbackClick)
                        }
                    } else {
                        // The single-page sub-list passes onItemSelected directly, since no
                        // remembered wrapper is needed here.
                        filteredSelection(
                            selectedItem = selection.selected,
                            forOptions = selection.options,
                            forTypes = selection.types,
                            onItemClick = onItemSelected,
                            onBackClicked = onBack
                        )
                    }
                }
            }
        }
    }
}
