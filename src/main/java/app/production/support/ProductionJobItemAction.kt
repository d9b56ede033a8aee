/*
 * Dispatches fragment actions by kind: 1 adds job items, any value other than 0 or 1 removes them,
 * and 0 itself deletes the selected items' PhasesSchedule rows from the current schedule. Deletion
 * runs inside one Realm transaction and clears a job's cached documents when its last scheduled
 * phase is removed. The model is then asked to refresh.
 */
package app.production.support

import app.documents.DocumentCache
import app.realm.ensureValid
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.ui.production.ProductionFragment
import io.realm.kotlin.where

internal class ProductionJobItemAction(
    private val fragment: ProductionFragment,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val m = fragment.model
                val schedule = m.schedule
                if (schedule != null) {
                    // Selected items' multiselect ids are matched against phase_id, so only this
                    // schedule's rows for selected phases are removed. When nothing matches, an
                    // empty transaction is still opened and committed.
                    val jobIds = m.selectedItems().map { it.multiselectId }.toTypedArray()
                    val query = m.realm.where<PhasesSchedule>().apply {
                        equalTo("schedule_id", schedule.id)
                        `in`("phase_id", jobIds)
                    }
                    val scheduledJobs = query.findAllAsList()

                    // All deletions and cache updates happen in one transaction. The transaction
                    // is committed only after every row is handled, so an exception part way
                    // cancels it and nothing is written.
                    m.realm.beginTransaction()
                    try {

                    for (s in scheduledJobs) {
                        val phase = m.realm.where<Phase>()
                            .equalTo("id", s.phase_id)
                            .findFirstOrNull() ?: throw RealmObjectMissingException(Phase::class.java, "id #${s.phase_id}")
                        phase.ensureValid()

                        val activePhaseIds =
                            m.realm.where<Phase>()
                                .equalTo(PhaseJobIdRef.instance, phase.job_id)
                                .findAllAsList().map { PhaseIdRef.instance.get(it) }.toTypedArray()

                        // Counts rows in this schedule for any phase of the same job, and rows
                        // deleted earlier in this loop are already visible here. For example, with
                        // two selected phases of one job, the first pass sees 2 and keeps the
                        // cache, and the second sees 1 and clears it.
                        val isOnlyActivePhaseInJob =
                            m.realm.where<PhasesSchedule>()
                                .`in`("phase_id", activePhaseIds)
                                .equalTo(PhasesScheduleScheduleIdRef.instance, s.schedule_id).count() == 1L

                        val jobId = phase.job_id
                        if (isOnlyActivePhaseInJob) {
                            DocumentCache.deleteDocumentsForModel(m.realm, "Job", jobId, schedule.id)
                        }

                        s.delete(m.realm)
                    }

                    m.realm.commitTransaction()
                    } catch (e: Throwable) {
                        if (m.realm.isInTransaction) m.realm.cancelTransaction()
                        throw e
                    }
                }
                // Also runs when no schedule is set, but not after an exception, because that
                // exception is rethrown above.
                fragment.model.refreshData()
            }
            1 -> fragment.addJobItems()

            else -> fragment.removeJobItems()
        }
    }
}
