/*
 * Adapts the base multiselect dialog to job items by supplying a PhaseSelectionStateHolder,
 * per-level title and hint ids, and two job-specific hooks. The hook addJobItem runs the base
 * behaviour first and then marks the optional constructor job as selected in the holder. The hook
 * checkEditableItems reads the holder's selected ids, resolves each one to a Phase in the default
 * Realm and shows one message dialog listing every item that is not editable on the selected
 * schedule's date.
 */
package app.picker

import app.selection.SelectableItem
import androidx.appcompat.app.AppCompatActivity
import app.dialog.MessageDialogFragment
import app.featureflags.AppState
import app.util2.findFirstOrNull
import app.realm.ensureValid
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import io.realm.Realm

/**
 * Dialog for selecting job items to add to the current schedule.
 * Extends BaseItemMultiselectDialog with Job-specific behavior.
 *
 * Delegates searching, filtering, and applying selections to
 * PhaseSelectionStateHolder.
 */
class JobPhaseMultiselectDialog(
    private val activity: AppCompatActivity,
    private val job: Job? = null
) : BaseItemMultiselectDialog(activity) {

    override fun getTag(): String = "JobItemMultiselectDialog"

    /**
     * Each dialog instance gets its own holder, so selections never carry over between dialogs.
     */
    override val stateHolder: SelectionStateHolder = PhaseSelectionStateHolder()

    override val titleResId = 2131952450
    override val messageResId = 2131952354
    override val countPluralsResId = 2131820547
    override val confirmResId = 2131952357
    override val cancelResId = 2131952356
    override val emptyResId = 2131952458

    /**
     * With a null job only the base behaviour runs; otherwise the job is passed with true for the
     * two flags the holder fills from initial and current selections.
     */
    override fun addJobItem() {
        super.addJobItem()
        job?.let {
            stateHolder.onDatumSelected(
                SelectableItem(it.name, it.code, true, true, false, it))
        }
    }

    /**
     * Level 0 and any level above 2 get no title id.
     */
    override fun levelTitleResId(level: Int): Int? = when (level) {
        1 -> 2131952358
        2 -> 2131952342
        else -> null
    }

    /**
     * Only levels 0 to 2 get a hint id; any other level yields null.
     */
    override fun hintResId(level: Int): Int? = when (level) {
        0 -> 2131952025
        1 -> 2131952027
        2 -> 2131952024
        else -> null
    }

    /**
     * Does nothing when no schedule is selected, because the let block is skipped and the list
     * falls back to empty.
     */
    override fun checkEditableItems() {
        val selectedSchedule = AppState.selectedSchedule
        val nonEditableItems = selectedSchedule?.let { schedule ->
            val realm = Realm.getDefaultInstance()
            // An id with no Phase throws RealmObjectMissingException; the realm is closed either way.
            try {
                val items = stateHolder.selectedIds.map { id ->
                    val phase = realm.where(Phase::class.java).equalTo("id", id).findFirstOrNull()
                        ?: throw RealmObjectMissingException(Phase::class.java, "id #$id")
                    phase.ensureValid()
                    phase
                }
                // The schedule's date is taken once per item and compared together with the open
                // realm, so the realm must stay open until filtering ends.
                val nonEditable = items.filter {
                    it.getFieldEditableState(schedule.getDateForLocalTime(), realm) !=
                        Phase.EditableState.EDITABLE
                }
                nonEditable
            } finally {
                realm.close()
            }
        } ?: emptyList()
        // For two non-editable items named A and B the message becomes the base text followed by
        // "\n• A\n• B".
        if (nonEditableItems.isNotEmpty()) {
            var message = context.getString(2131952055)
            nonEditableItems.forEach { message += "\n• ${it.name}" }
            MessageDialogFragment(
                context.getString(2131952056),
                message,
            ).show(activity.supportFragmentManager, "not_editable_items")
        }
    }
}
