/*
 * Acts as a function that a Composer invokes to re-run one of two composables, chosen by kind,
 * from three untyped arguments and a size.
 */
package app.ui.compose2

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.notes.ui.JobNoteData
import app.notes.ui.NoteData
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import androidx.compose.runtime.Composer
import compose.compose

/**
 * Kind 0 recomposes the edge visibility indicator, any other kind a single note row.
 */
class PositionedContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val size: Dp,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Kind 0 casts the arguments to a scroll state, a page edge and an optional modifier, and
        // falls back to a bare Modifier when third is null. Every other kind casts them to a page,
        // a note and a job note, and passes size to NoteRow as its raw Float value rather than as
        // Dp.
        when (this.kind) {
            0 -> composer.compose { edgeVisibility(
                first as ScrollableState,
                second as PageEdge,
                third as Modifier? ?: Modifier,
                size,
            ) }

            else -> composer.compose { (first as NotesPage).NoteRow(
                second as NoteData,
                third as JobNoteData,
                size.value,
            ) }
        }
    }
}
