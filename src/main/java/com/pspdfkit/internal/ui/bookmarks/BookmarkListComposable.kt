/*
 * Draws a bookmark panel in Compose: a scrolling list of bookmark items, a centred rename dialog,
 * an empty-list message and a bottom bar with add and edit buttons. BookmarkListComposable keeps
 * the UI-only state (edit mode, the clicked bookmark, dialog visibility, drag indices and a slide
 * state per bookmark) and passes the same state holders to every list item. When an item is
 * placed, isPlaced turns true and a LaunchedEffect runs reorderBookmarks on the very list the
 * LazyColumn reads. The file-level itemHeight is rewritten on each composition with the item
 * height in pixels. Leaving edit mode reports each bookmark's final index through onItemMoved.
 */
package com.pspdfkit.internal.ui.bookmarks

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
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
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.ui.composables.SlideState
import com.pspdfkit.internal.utilities.LocalizationUtils
import kotlinx.coroutines.launch
import java.util.LinkedHashSet

/**
 * Nothing is drawn when the state has no theme configuration, because the function returns early
 * before any remember call. onRenameBookMark receives the clicked bookmark with the new name.
 * onItemMoved is called only when edit mode is switched off.
 */
@Composable
internal fun BookmarkListComposable(
    modifier: Modifier,
    state: BookmarkListState,
    onAddBookmark: () -> Unit,
    onBookmarkClick: (Bookmark) -> Unit,
    onRenameBookMark: (Bookmark, String) -> Unit,
    onDeleteConfirmed: (Bookmark) -> Unit,
    onItemMoved: (Bookmark, Int) -> Unit,
) {
    // Coroutine Scope for actions that require delays i.e to play animations
    val coroutineScope = rememberCoroutineScope()
    // Local Context
    val context = LocalContext.current
    // Local Configuration
    val configuration = LocalConfiguration.current
    // Local Density
    val density = LocalDensity.current
    // Bookmark List Values
    val bookmarkListValues = BookmarkListValues(context, density)
    // Bookmark List
    val bookmarks = state.bookmarks
    // Theme Configuration
    val themeConfig = state.themeConfiguration ?: return

    // Booleans for handling edgy UX and corner cases.
    val isBookmarkAddedState = remember { mutableStateOf(false) }
    // Each pair keeps the State object, which is handed to the list items, and a delegated var for
    // reads and writes here. Both refer to the same value, so a change made on either side is seen
    // by the other.
    var isBookmarkAdded by isBookmarkAddedState
    val isPlacedState = remember { mutableStateOf(false) }
    var isPlaced by isPlacedState

    // The rename dialog's positive action uses this with !!, so a bookmark must be stored here
    // before shouldShowRenameDialog becomes true.
    val clickedBookmarkState = remember { mutableStateOf<Bookmark?>(null) }
    var clickedBookmark by clickedBookmarkState

    val shouldShowRenameDialogState = remember { mutableStateOf(false) }
    var shouldShowRenameDialog by shouldShowRenameDialogState

    val isEditingState = remember { mutableStateOf(false) }
    var isEditing by isEditingState

    val listState = rememberLazyListState()

    // Dragged index
    val currentIndex = remember { mutableIntStateOf(-1) }
    // Repositioned index
    val destinationIndex = remember { mutableIntStateOf(0) }
    // Map containing slide states for each bookmark
    val slideStateMap = remember {
        // The remember has no key, so this seeding runs only on the first composition. Every
        // bookmark present at that point starts at SlideState.NONE, and bookmarks added later are
        // not put in by this block.
        SnapshotStateMap<Bookmark, SlideState>().apply {
            putAll(bookmarks.associateWith { SlideState.NONE })
        }
    }

    // Scheduling slide animations once a bookmark has been placed
    LaunchedEffect(isPlaced) {
        // The effect restarts every time isPlaced changes, but only the change to true does any
        // work.
        if (isPlaced) {
            launch {
                // The cast does not copy the list, so any reordering acts on the same instance
                // that the LazyColumn and the bottom bar read.
                reorderBookmarks(currentIndex, destinationIndex, bookmarks as MutableList<Bookmark>, slideStateMap, isPlacedState)
            }
        }
    }

    // Keeping track of item height to calculate slide distance
    itemHeight = with(LocalDensity.current) { bookmarkListValues.bookmarkItemHeight.toPx() }.toInt()

    // Exit the edit mode when the bookmark list is closed
    LaunchedEffect(state.isParentVisible) {
        // Keyed on isParentVisible, so hiding the panel turns edit mode off. The panel reopens
        // outside edit mode.
        if (!state.isParentVisible) {
            isEditing = false
        }
    }

    Column(
        modifier = modifier.background(Color(themeConfig.backgroundColor)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the list area all the height the bottom bar does not use, which keeps
        // the bar pinned at the bottom.
        Box(modifier = Modifier.fillMaxSize().weight(1f)) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                state = listState,
            ) {
                // Items are addressed by position, not by key. BookmarkListItemContent returns a
                // function, which is called here with the item scope and the index.
                items(bookmarks.size) { index ->
                    BookmarkListItemContent(
                        bookmarks,
                        slideStateMap,
                        currentIndex,
                        isEditingState,
                        isPlacedState,
                        destinationIndex,
                        onDeleteConfirmed,
                        configuration,
                        themeConfig,
                        bookmarkListValues,
                        state,
                        isBookmarkAddedState,
                        onBookmarkClick,
                        clickedBookmarkState,
                        shouldShowRenameDialogState,
                    )(this, index)
                }
            }

            // Rename dialog for the clicked bookmark
            androidx.compose.animation.AnimatedVisibility(
                modifier = Modifier.align(Alignment.Center),
                visible = shouldShowRenameDialog,
            ) {
                // These strings are read again each time the dialog content is composed. The
                // default text falls back to an empty string when no bookmark has been clicked.
                val rename = LocalizationUtils.getString(context, R.string.pspdf__name)
                val text = clickedBookmark?.name ?: ""
                val ok = LocalizationUtils.getString(context, R.string.pspdf__ok)
                val cancel = LocalizationUtils.getString(context, R.string.pspdf__cancel)

                // All three ways of closing the dialog hide it. Only the positive button also
                // renames, and it hides the dialog first.
                DialogWithTextInput(
                    title = rename,
                    defaultText = text,
                    positiveText = ok,
                    negativeText = cancel,
                    onPositiveClick = { newBookmarkName ->
                        shouldShowRenameDialog = false
                        onRenameBookMark(clickedBookmark!!, newBookmarkName)
                    },
                    onDismissRequest = {
                        shouldShowRenameDialog = false
                    },
                    onNegativeClick = {
                        shouldShowRenameDialog = false
                    },
                )
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = bookmarks.isEmpty(),
                modifier = Modifier.align(Alignment.Center),
            ) {
                // This runs while the empty message is composed, so removing the last bookmark
                // during editing also ends edit mode. For example, deleting the only bookmark
                // switches the bottom bar back to its non-editing styling.
                isEditing = false
                Text(
                    text = stringResource(id = R.string.pspdf__no_bookmarks),
                    style = TextStyle(color = Color(themeConfig.defaultTextColor)),
                )
            }
        }

        // The bar's styling is chosen from isEditing, and the edit button is disabled while the
        // list is empty. After onAddBookmark returns, scrolling to the new bookmark is launched in
        // the remembered scope so it does not block the click.
        BookmarkListBottomBar(
            styling = themeConfig.getBookmarkListBottomBarStyling(isEditing),
            onAddBookmark = {
                onAddBookmark()
                coroutineScope.launch { BookmarkListScrollToAdded(state, bookmarks, listState, isBookmarkAddedState).invoke(this) }
            },
            onEditBookmark = {
                isEditing = !isEditing
                if (!isEditing) {
                    // Leaving edit mode reports every bookmark at its current index after the
                    // drags are done. For example, a list of three reports indices 0, 1 and 2.
                    for ((index, bookmark) in bookmarks.withIndex()) {
                        onItemMoved(bookmark, index)
                    }
                }
            },
            isEditButtonEnabled = bookmarks.isNotEmpty(),
            isAddButtonEnabled = state.addButtonEnabled,
            isBookmarkEditingEnabled = state.bookmarkEditingEnabled,
            values = bookmarkListValues,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

// Slide distance required for the adjacent bookmarks to shift
internal var itemHeight: Int = 0

/**
 * Preview with a single bookmark, the parent hidden and both editing and adding disabled.
 */
@Composable
@Preview(showBackground = true)
fun BookmarkListComposablePreview() {
    val context = LocalContext.current
    val state = BookmarkListState(
        OutlineViewThemeConfiguration(context),
        listOf(Bookmark("A bookmark", "A name", 1)),
        1,
        null,
        isParentVisible = false,
        bookmarkEditingEnabled = false,
        addButtonEnabled = false,
        isLoading = false,
        jumpAnimationRunningRequestIds = LinkedHashSet(),
        isAddingBookmark = false,
        pageOverlayViewProvider = null,
    )
    // Every callback is a no-op, so clicks in the preview change only the local UI state.
    BookmarkListComposable(
        Modifier.fillMaxSize(),
        state,
        {},
        {},
        { _, _ -> },
        {},
        { _, _ ->
        },
    )
}
