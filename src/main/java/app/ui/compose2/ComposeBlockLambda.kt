// RowScopeInstance is internal to Compose foundation; the compiled lambda passes it as written.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import android.graphics.Point
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.notes.ui.JobNoteData
import app.notes.ui.NoteData
import app.schedule.ui.CrewDetailSection
import app.schedule.ui.Schedule2
import app.schedule.ui.UnfinishedScheduleListDialog
import app.ui2.ImageFromUrl
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

/**
 * Recomposes one of several composables; [caseIndex] selects which one.
 * In cases 0 to 2 [value] is the changed mask and [flags] the defaults mask;
 * in case 3 [value] is passed through and [flags] is the changed mask.
 */
class ComposeBlockLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val value: Int,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    /**
     * Builds case 2 with the title in first and the dialog in second, which is the order that case
     * 2 reads them back.
     */
    constructor(
        dialog: UnfinishedScheduleListDialog,
        supervisorTitle: String,
        schedule: Schedule2,
        onScheduleSelected: (Schedule2) -> Unit,
        changed: Int,
        defaults: Int
    ) :
            this(supervisorTitle, dialog, schedule, onScheduleSelected, changed, defaults, 2)

    /**
     * Builds case 3 with the heading in first, the fragment in second and the row scope in third;
     * case 3 never reads third, and changed is stored in flags.
     */
    constructor(
        fragment: ShiftDetailsListFragment,
        heading: String,
        value: Int,
        onPhotoClick: () -> Unit,
        changed: Int
    ) :
            this(heading, fragment, RowScopeInstance, onPhotoClick, value, changed, 3)


    /**
     * The casts of fourth to function types are unchecked because generic types are erased at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Each case casts the four slots back to the types its constructor stored, so a caseIndex
        // that does not match the stored objects throws ClassCastException.
        when (caseIndex) {
            // OR-ing 1 into the changed mask sets its lowest bit, which Compose reads as a forced
            // recomposition; a mask of 6 becomes 7.
            0 -> (first as String).ImageFromUrl(
                second as Point,
                third as ComposableLambda,
                fourth as ComposableLambda,
                composer,
                (value or 1),
                flags
            )

            // Case 1 reads the slots in their declared order: page, note, job note, then modifier.
            1 -> (first as NotesPage).thumb(
                second as NoteData,
                third as JobNoteData,
                fourth as Modifier,
                composer,
                (value or 1),
                flags
            )

            // Case 2 takes the receiver from second and the title from first, matching how the
            // dialog constructor swaps them.
            2 -> (second as UnfinishedScheduleListDialog).CrewDetailSection(
                first as String,
                third as Schedule2,
                fourth as (Schedule2) -> Unit,
                composer,
                (value or 1),
                flags
            )

            else -> (second as ShiftDetailsListFragment).fileButton(
                first as String,
                value,
                fourth as () -> Unit,
                composer,
                (flags or 1)
            )
        }
    }
}
