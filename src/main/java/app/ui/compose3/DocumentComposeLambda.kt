/*
 * Packs a receiver, a data value, a boolean and a changed mask so that one of five composables can
 * be called later as a (Composer, Int) function. invoke picks the target by index, casts receiver
 * and data to the types that target expects, and forwards the flag, the composer and the adjusted
 * mask. Both constructors fill the same fields and differ only in argument order and the
 * receiver's static type.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.jobs.ui.JobDetailsDataRow
import app.jobs.ui.JobStatusCard
import app.jobs.ui.JobStatusListener
import app.notes.ui.EditNoteDialog
import app.notes.ui.EditNoteDialogLayout
import app.timeclock.IndividualTimeclockData
import app.ui.compose.ComposeFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentDetailsFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.timeclock.EmployeeTimeclockFragment

// Re-invokes the composable selected by index with the captured arguments
class DocumentComposeLambda : Function2<Composer, Int, Unit> {
    val index: Int
    val receiver: Any?
    val data: Any?
    val flag: Boolean
    val changedBits: Int

    constructor(receiver: Any?, flag: Boolean, data: Any?, changedBits: Int, index: Int) {
        this.index = index
        this.receiver = receiver
        this.flag = flag
        this.data = data
        this.changedBits = changedBits
    }

    constructor(fragment: ComposeFragment, data: Any?, flag: Boolean, changedBits: Int, index: Int) {
        this.index = index
        this.receiver = fragment
        this.data = data
        this.flag = flag
        this.changedBits = changedBits
    }

    override fun invoke(composer: Composer, changed: Int) {
        // The lowest bit of the stored mask is set before updateChangedFlags adjusts it, so a
        // stored 4 goes in as 5 and a stored 5 is unchanged.
        val flags = updateChangedFlags(changedBits or 1)
        // Indexes 0 to 3 each name one target, and every other value falls to the timeclock
        // PageLayout. If receiver or data does not match the chosen branch's types, the cast
        // throws ClassCastException.
        when (this.index) {
            0 -> {
                val fragment = this.receiver as DocumentDetailsFragment
                val details = this.data as DocumentDetails
                fragment.DocumentDetailsLayout(details, this.flag, composer, flags)
            }
            1 -> {
                val jobDetails = this.receiver as JobDetailsDataRow
                val innerListener = this.data as JobStatusListener
                JobStatusCard(jobDetails, this.flag, innerListener, composer, flags)
            }
            2 -> {
                val onSaveClicked = this.data as Function0<*>
                EditNoteDialogLayout(this.receiver as EditNoteDialog, this.flag, onSaveClicked, composer, flags)
            }
            3 -> {
                val page = this.receiver as NotesPage
                val list = this.data as List<*>
                page.NoteList(list, this.flag, composer, flags)
            }
            else -> {
                val fragment2 = this.receiver as EmployeeTimeclockFragment
                val timeclockData = this.data as IndividualTimeclockData
                fragment2.PageLayout(timeclockData, this.flag, composer, flags)
            }
        }
    }
}
