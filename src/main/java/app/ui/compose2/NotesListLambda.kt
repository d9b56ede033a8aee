/*
 * Serves as one function object for two separate jobs, chosen by kind: placing measured children
 * top to bottom during layout, or emitting the notes list entries into a LazyListScope. Each
 * public constructor fixes the kind and packs its arguments into the shared fields. invoke then
 * casts the untyped scope and fields back to the types that kind expects.
 */
package app.ui.compose2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import app.notes.ui.JobNoteData
import com.alritor.crewtracksandroid.ui.notes.NotesPage

/**
 * Kind 0 places measured children in a column, kind 1 fills the notes list.
 */
@OptIn(ExperimentalFoundationApi::class)
class NotesListLambda private constructor(
    private val kind: Int,
    private val items: List<*>,
    private val showEmptyState: Boolean,
    private val owner: Any,
    private val spacing: Dp
) : (Any?) -> Unit {

    /**
     * Builds kind 1. jobNotes become items, the flag becomes showEmptyState, the page becomes
     * owner, and upcomingLeave becomes spacing, whose raw value is passed to each note row.
     */
    constructor (
        jobNotes: List<JobNoteData>,
        hasReviewNotes: Boolean,
        page: NotesPage,
        upcomingLeave: Dp
    ) : this(1, jobNotes, hasReviewNotes, page, upcomingLeave)

    /**
     * Builds kind 0, which TabRowMeasurePolicy uses for its stacked layout; a true showEmptyState
     * reverses the placement order.
     */
    constructor (
        showEmptyState: Boolean,
        placeables: ArrayList<Placeable>,
        measureScope: MeasureScope,
        spacing: Dp
    ) : this(0, placeables, showEmptyState, measureScope, spacing)

    /**
     * Any kind other than 0 is treated as the list case, and a scope of the wrong type for the
     * kind fails with ClassCastException.
     */
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> invoke(scope as Placeable.PlacementScope)
            else -> invoke(scope as LazyListScope)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private operator fun invoke(scope: Placeable.PlacementScope) {
        val placeables = items as List<Placeable>
        val density = owner as MeasureScope
        var y = 0
        val effective = if (showEmptyState) placeables.reversed() else placeables
        effective.forEach { placeable ->
            if (y != 0) y += with(density) { spacing.roundToPx() }
            with(scope) { placeable.placeRelative(0, y) }
            y += placeable.height
        }
    }

    @Suppress("UNCHECKED_CAST")
    private operator fun invoke(listScope: LazyListScope) {
        val list = items as List<JobNoteData>
        val page = owner as NotesPage
        // The header item is emitted only when there are no job notes and the empty-state items
        // will not be shown.
        val reviewNotes = list.isEmpty() && !showEmptyState
        if (reviewNotes) {
            listScope.item {
                NotesHeaderItem(notesPage = page)
            }
        }

        list.forEach { jobNote ->
            listScope.stickyHeader {
                NotesStickyHeader(jobNotes = jobNote, notesPage = page)
            }
            // A job note with no notes gets a footer item under its sticky header; the items call
            // that follows then adds nothing for it.
            if (jobNote.notes.isEmpty()) {
                listScope.item {
                    NotesFooterItem(notesPage = page)
                }
            }

            val notes = jobNote.notes
            listScope.items(notes) { note ->
                page.NoteRow(note, jobNote, spacing.value)
            }
        }

        // The empty-state items are emitted after every job note, so they end the list.
        if (showEmptyState) {
            listScope.item {
                NotesButtonItem(notesPage = page)
            }
            listScope.item(content = NotesSpacerItem)
        }
    }
}
