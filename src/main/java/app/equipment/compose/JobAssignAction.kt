// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.equipment.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui2.JobList
import app.ui2.JobItemList
import app.multiselect.EquipmentPhaseEquipmentIdField

class JobAssignAction(
    val data: EquipmentItem,
    val jobItems: List<Any>,
    val isDraft: Boolean,
    val isReadOnly: Boolean,
    val assign: EquipmentPhaseEquipmentIdField,
    val addJob: Callback,
    val flags: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored; the stored flags, with bit 1 set, are passed on
     * instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 draws JobList and any other kind draws JobItemList, with the same arguments.
        when (kind) {
            0 -> JobList(data, jobItems, isDraft, isReadOnly, assign, addJob, composer, updateChangedFlags(flags or 1))
            else -> JobItemList(data, jobItems, isDraft, isReadOnly, assign, addJob, composer, updateChangedFlags(flags or 1))
        }
    }
}
