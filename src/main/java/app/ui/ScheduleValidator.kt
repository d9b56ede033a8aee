/*
 * Reads a schedule's records from Realm and turns every gap it finds into a ValidationError. It
 * also offers a dialog that shows such a list, with an unsubmit button for supervisors.
 * collectValidationErrors runs five checks in a fixed order, appending to one shared list:
 * timelogs, per-phase production and budget, per-job notes and photos, documents, and required
 * miscellaneous properties. Each check except the timelog one runs only when a schedule or
 * organization switch allows it. showValidationDialog only displays a list it is given, so callers
 * collect first and then show. needsJobStatusPrompt stands apart and looks at the currently
 * selected schedule from AppState rather than at a passed-in schedule.
 */
package app.ui

import androidx.appcompat.widget.FormattedResourceText
import app.controls.ButtonColor
import app.dialog.DialogButton
import app.dialog.ValidationErrorsDialog
import app.realm.ensureValid
import app.realm.equalTo
import app.util2.findAllList
import app.util2.findFirstOrNull
import app.featureflags.AppState
import app.production.support.ActionFunction
import app.schedule.ui.PhaseAction
import app.schedule.ui.ScheduleAction
import app.timeclock.DocumentOpenAction
import app.timeclock.DocumentOpener
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.NoteFileRecord
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Property
import com.alritor.crewtracksandroid.models.PropertyGroup
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.SchedulesProperty
import com.alritor.crewtracksandroid.models.SchedulesPropertyGroup
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.models.unsynced.ValidationError
import io.realm.Realm
import io.realm.kotlin.where

/**
 * Holds no state of its own, so every answer is recomputed from Realm on each call.
 */
object ScheduleValidator {
    /**
     * This returns true as soon as any job with a phase on the selected schedule asks for a status
     * prompt. Phases are read from AppState.getSelectedScheduleId(), not from a passed-in schedule.
     */
    fun needsJobStatusPrompt(realm: Realm): Boolean {
        // PhasesSchedule rows link phases to the selected schedule; their phase ids feed the Phase
        // query on the next line.
        val phases = realm.where(PhasesSchedule::class.java)
                .equalTo("schedule_id", AppState.getSelectedScheduleId()).findAllList()
        val selectedPhases = realm.where(Phase::class.java).`in`("id", phases.map(PhasesSchedule::phase_id).toTypedArray()).findAllList()
        // Grouping by job_id lets each job be judged once against all of its phases on this
        // schedule; the map keys become the set of Job ids to load.
        val phasesByJob = selectedPhases.groupBy { it.job_id }
        // The loop returns on the first qualifying job, so jobs after it are not examined.
        realm.where<Job>().`in`("id", phasesByJob.keys.toTypedArray()).findAllList().forEach { job ->
            // A prompt is needed if this is an Individual Phase Status Update job, and at least one phase is status enabled
            val isIndividualPhaseUpdate = phasesByJob[job.id]?.any { p -> p.isStatusEnabled(realm) }
                    ?.let { phaseHasStatusSet -> job.prompt_change_job_item_status && phaseHasStatusSet }
                    ?: false

            // Or if promptChangeJobStatus is enabled
            val notificationRequired = job.prompt_change_job_status or isIndividualPhaseUpdate

            // Example: prompt_change_job_status is false, prompt_change_job_item_status is true
            // and one phase is status enabled, so this is true and the scan stops here.
            if (notificationRequired) {
                return true
            }
        }
        // Reached only after every queried job was checked and none needed a prompt.
        return false
    }

    /** Sends a foreman-submitted schedule back to its crew lead (the supervisor's unsubmit). */
    private fun unsubmit(schedule: Schedule) {
        // The instance opened here is closed by use when the block ends; the commit runs only if
        // update returns without throwing.
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            schedule.update(realm, Schedule::foreman_submitted, false)
            realm.commitTransaction()
        }
    }

    fun showValidationDialog(origin: AlritorActivity, schedule: Schedule, errors: ArrayList<ValidationError>) {
        // In supervisor mode the dialog uses the pay-period wording; otherwise it uses the general
        // invalid message.
        val message = if (schedule.inSupervisorMode()) R.string.supervisor_pay_period_invalid_message else R.string.invalid_message
        // The unsubmit button exists only when the schedule is in supervisor mode and
        // foreman_submitted is still true; otherwise null is passed and the dialog gets no extra
        // button.
        val unsubmitButton = if (schedule.inSupervisorMode() && schedule.foreman_submitted) {
            DialogButton(R.string.action_unsubmit, ButtonColor.Red) {
                // Tapping the button writes foreman_submitted = false through unsubmit in a
                // separate transaction.
                unsubmit(schedule)
            }
        } else null

        // The dismiss label is fixed; message and unsubmitButton are chosen above.
        ValidationErrorsDialog(origin, errors, R.string.dialog_button_dismiss, message, unsubmitButton).show(origin)
    }

    /**
     * Builds the error list section by section. Each section depends on the schedule's own feature
     * switches, and the documents section also depends on the organization's. Any missing
     * Organization, Phase, Job or Document row throws RealmObjectMissingException and ends the
     * whole collection with no partial result.
     */
    fun collectValidationErrors(schedule: Schedule, realm: Realm): ArrayList<ValidationError> {
        val validationErrors = ArrayList<ValidationError>()

        val organizationId = schedule.organization_id
        // The organization supplies settings read later: the require-all production fallback, the
        // budget limit, the foreman name in note errors and the documents switch.
        val organization = realm.where<Organization>().equalTo("id", organizationId).findFirstOrNull()
                ?: throw RealmObjectMissingException(Organization::class.java, "id #$organizationId")
        organization.ensureValid()

        val timelogs = realm.where(Timelog::class.java).equalTo("schedule_id", schedule.id).findAllList()
        val phasesSchedules = realm.where(PhasesSchedule::class.java).equalTo(PhasesSchedule::schedule_id, schedule.id).findAllList()
        val phases = realm.where(Phase::class.java).`in`("id", phasesSchedules.map(PhasesSchedule::phase_id).toTypedArray()).findAllList()
        // Keeps the ids of phases whose editable state on schedule.dateForLocalTime is EDITABLE;
        // only these phases reach the production and notes checks.
        val invalidPhaseIds = phases.filter { it.getFieldEditableState(schedule.dateForLocalTime, realm) == Phase.EditableState.EDITABLE }.map { it.id }
        // Narrows this schedule's PhasesSchedule rows to those ids. Both the production loop and
        // the notes section iterate this list.
        val hourlyPhases = realm.where(PhasesSchedule::class.java).equalTo(PhasesSchedule::schedule_id, schedule.id).`in`("phase_id", invalidPhaseIds.toTypedArray()).findAllList()

        // First, any validation required at the timelog level
        timelogs.flatMapTo(validationErrors) { it.validate(realm) }
        // Only the timelog errors are sorted by type. Every error added later is appended after
        // them in section order and is not re-sorted.
        validationErrors.sortWith(compareBy { it.type })

        // Phase Checks
        if (schedule.feature_production) {
            // Each linked phase contributes at most one missing-entry error and one over-budget
            // error.
            hourlyPhases.forEach { phaseSchedule ->
                val phaseId = phaseSchedule.phase_id
                // The phase is re-read by id, and a missing row throws instead of being skipped.
                val phase = realm.where<Phase>().equalTo("id", phaseId).findFirstOrNull()
                        ?: throw RealmObjectMissingException(Phase::class.java, "id #$phaseId")
                phase.ensureValid()
                // Phases without a unit_type skip both the production-entry check and the budget
                // check.
                if (phase.unit_type != null) {
                    val jobId = phase.job_id
                    val job = realm.where<Job>().equalTo("id", jobId).findFirstOrNull()
                            ?: throw RealmObjectMissingException(Job::class.java, "id #$jobId")
                    job.ensureValid()

                    // message is nonnull if a problem is detected
                    val message = when {
                        (if (FeatureFlag.individualEmployeeProduction.value) {
                            // With the individual-production flag on, the require-all setting
                            // comes from the schedule; with it off, it comes from the
                            // organization.
                            schedule.enable_employee_production && schedule.require_all_user_production_entry
                        } else {
                            schedule.enable_employee_production && organization.schedule_require_all_user_production_entry
                        }) -> {
                            // Example: 4 SchedulesUser rows and 3 IndividualProduction rows for
                            // this phase gives 4 > 3, so the plural warning is used. If this
                            // branch is chosen and the counts match, message is null and the later
                            // branches are not tried.
                            if (realm.where<SchedulesUser>().equalTo(SchedulesUser::schedule_id, schedule.id).count() > realm.where(IndividualProduction::class.java)
                                            .equalTo(IndividualProduction::schedule_id, schedule.id)
                                            .equalTo(IndividualProduction::phase_id, phaseSchedule.phase_id)
                                            .count()) {
                                R.string.manual_production_jobcode_warning_plural
                            } else null
                        }
                        // Employee production is on but not every user must enter production.
                        schedule.enable_employee_production -> {
                            // With the flag on, only entries made by the assigned foreman count;
                            // with it off, an entry by anyone for this phase is enough.
                            if (FeatureFlag.individualEmployeeProduction.value) {
                                realm.where(IndividualProduction::class.java)
                                        .equalTo(IndividualProduction::schedule_id, schedule.id)
                                        .equalTo(IndividualProduction::phase_id, phaseSchedule.phase_id)
                                        .equalTo(IndividualProduction::user_id, schedule.assigned_foreman)
                                        .count()
                            } else {
                                realm.where(IndividualProduction::class.java)
                                        .equalTo(IndividualProduction::schedule_id, schedule.id)
                                        .equalTo(IndividualProduction::phase_id, phaseSchedule.phase_id)
                                        .count()
                            }.let { count ->
                                if (count > 0L) null else R.string.manual_production_jobcode_warning
                            }
                        }
                        else -> {
                            // Employee production is off, so only the assigned foreman's entries
                            // count. A count of zero gives the single-entry warning.
                            realm.where(IndividualProduction::class.java)
                                    .equalTo(IndividualProduction::schedule_id, schedule.id)
                                    .equalTo(IndividualProduction::phase_id, phaseSchedule.phase_id)
                                    .equalTo(IndividualProduction::user_id, schedule.assigned_foreman)
                                    .count()
                                    .let { count ->
                                        if (count <= 0L) R.string.manual_production_jobcode_warning
                                        else null
                                    }
                        }
                    }

                    // A non-null resource id becomes a Production error, formatted with the phase
                    // and job names and carrying a PhaseAction for this phase.
                    message?.let {
                        val error = ShortcutValidationError(
                                ValidationError.Type.Production,
                                FormattedResourceText(it, phase.name, job.name),
                                PhaseAction(phase, 4)
                        )
                        validationErrors.add(error)
                    }

                    // If this org has enabled the "don't exceed budget" setting, check this entry
                    if (organization.schedule_limit_production_to_budgets) {
                        // A null budget means the phase has no budget to exceed, so the check is
                        // skipped.
                        val budgetRemaining = phase.getCalculatedUnitBudget(realm)

                        if (budgetRemaining != null) {
                            val unitBudget = budgetRemaining
                            val total = phase.getProductionTotalForSchedule(realm, schedule, true)

                            // Sums production_units over every entry for this schedule and phase,
                            // whoever made it.
                            val enteredValue = realm.where(IndividualProduction::class.java)
                                    .equalTo(IndividualProduction::schedule_id, schedule.id)
                                    .equalTo(IndividualProduction::phase_id, phase.id)
                                    .sum("production_units") as Double

                            // Example: unitBudget 100, total 80 and enteredValue 25 gives 105 >
                            // 100, which is an error. A sum of exactly 100 passes because the
                            // comparison is strict.
                            if (enteredValue + total > unitBudget) {
                                val error = ShortcutValidationError(
                                        ValidationError.Type.Production,
                                        FormattedResourceText(R.string.schedule_phase_entry_exceeds_budget, phase.name, job.name),
                                        PhaseAction(phase, 3)
                                )
                                validationErrors.add(error)
                            }
                        }
                    }
                }
            }
        }

        // Notes
        if (schedule.feature_notes) {
            // The jobs come from the phases in hourlyPhases. Querying Job with `in` yields each
            // job once, even when several of its phases are on the schedule.
            realm.where<Phase>().`in`("id", hourlyPhases.map { it.phase_id }.toTypedArray()).findAllList()
                    .map { it.job_id }
                    .let { jobIds -> realm.where<Job>().`in`("id", jobIds.toTypedArray()).findAllList() }
                    .forEach { job ->
                        val dailyNotes = realm.where(Note::class.java)
                                .equalTo("job_id", job.id)
                                .equalTo("schedule_id", schedule.id)
                                .findAllList()
                        // A note counts only if its text is non-empty after trimming characters at
                        // or below ' '. Example: notes "  " and "\n" both trim to empty, so a
                        // non-exempt job on a schedule that requires notes gets an error.
                        if (!job.require_notes_exemption && schedule.require_notes && dailyNotes
                                        .filter { it.note.trim { c -> c <= ' ' }.isNotEmpty() }.isEmpty()) {
                            val error = ShortcutValidationError(
                                    ValidationError.Type.NotePhoto,
                                    FormattedResourceText(R.string.timesheet_validation_note_required, job.code, job.name, organization.foreman_name),
                                    ScheduleAction(26)
                            )
                            validationErrors.add(error)
                        }

                        // The photo check runs whether or not the note check failed, so one job
                        // can produce both errors.
                        if (!job.require_jobsite_photo_exemption) {
                            val uploadedPhotos = realm.where(NoteFileRecord::class.java)
                                    .`in`("note_id", dailyNotes.map { it.id }.toTypedArray())
                                    .findAllList()
                            // The error fires when the job has no notes at all or none of its
                            // notes has a NoteFileRecord. A blank note that has a file attached
                            // still satisfies this check.
                            if (schedule.require_jobsite_photo && (dailyNotes.size == 0 || uploadedPhotos.size == 0)) {
                                val error = ShortcutValidationError(
                                        ValidationError.Type.NotePhoto,
                                        FormattedResourceText(R.string.timesheet_validation_photo_required, job.code, job.name),
                                        ScheduleAction(27)
                                )
                                validationErrors.add(error)
                            }
                        }
                    }
        }

        // Documents
        if (organization.schedule_feature_documents >= 0 && schedule.feature_documents) {
            // Keyed by document id so that each document yields one grouped error listing every
            // affected user. Only the individual-required-docs path fills this map.
            val blockedDocuments = HashMap<Int, DocumentValidationError>()
            // Both paths below use this document list, and the submission query on the next line
            // is limited to these documents and this schedule.
            val docsForSchedule = schedule.getAssociatedDocuments(realm)

            realm.where(DocumentSubmission::class.java).equalTo(DocumentSubmission::schedule_id, schedule.id)
                    .`in`("document_id", docsForSchedule.map { it.id }.toTypedArray()).findAllList().also { submissions ->
                        if (FeatureFlag.individualRequiredDocs.value) { // goal: one single document item, expanded to all relevant needed submissions
                            // Each document that still has users needing to submit gets an entry
                            // with one green submit button per user.
                            docsForSchedule.forEach { d ->
                                val usersToValidate = d.getUsersThatNeedToSubmit(schedule.id, realm)

                                // first, from the required users, add those that don't have submission(s) to validate against
                                if (usersToValidate.isNotEmpty()) {
                                    blockedDocuments.put(
                                            d.id, DocumentValidationError(
                                            d.name,
                                            d.folderPath,
                                            usersToValidate.map {
                                                // Each missing user's button carries a
                                                // DocumentOpener built for that document and user.
                                                DocumentValidationError.User(
                                                        it.display_name,
                                                        null,
                                                        ValidationError.ButtonDefinition(
                                                                FormattedResourceText(R.string.required_document_submit),
                                                                ButtonColor.Green,
                                                                DocumentOpener(d, it, 1)
                                                        )
                                                )
                                            }.toMutableList()
                                    )
                                    )
                                }
                            }

                            // now, for each submission, add the ones where we found some warnings.
                            for (submission in submissions) {
                                // Submissions whose validate returns nothing are skipped; only
                                // flagged ones are added.
                                if (submission.validate(realm).isEmpty()) continue
                                val documentId = submission.document_id
                                // The document is re-read by id, and a missing row throws.
                                val document = realm.where<Document>().equalTo("id", documentId).findFirstOrNull()
                                        ?: throw RealmObjectMissingException(Document::class.java, "id #$documentId")
                                document.ensureValid()
                                // A non-null entry means this document already lists missing users
                                // or an earlier flagged submission.
                                val validationError = blockedDocuments[document.id]
                                // A null display name becomes an empty string, which sorts before
                                // any other name below.
                                val userDisplayName = submission.getUserDisplayName(realm) ?: ""

                                if (validationError != null) {
                                    validationError.usersWithError.add(DocumentValidationError.User(
                                            userDisplayName,
                                            submission.name,
                                            ValidationError.ButtonDefinition(
                                                    FormattedResourceText(R.string.required_document_resubmit),
                                                    ButtonColor.Orange,
                                                    DocumentOpenAction(document, submission, 2)
                                            )
                                    ))

                                    // The list is re-sorted by userName after each append. A list
                                    // built only from missing users keeps the order
                                    // getUsersThatNeedToSubmit returned.
                                    if (validationError.usersWithError.size > 1) {
                                        validationError.usersWithError.sortBy { u -> u.userName }
                                    }
                                } else {
                                    // The document had no missing users, so a new entry is started
                                    // with this submission's resubmit button.
                                    blockedDocuments.put(
                                            document.id, DocumentValidationError(
                                            document.name,
                                            document.folderPath,
                                            arrayListOf(
                                                    DocumentValidationError.User(
                                                            userDisplayName,
                                                            submission.name,
                                                            ValidationError.ButtonDefinition(
                                                                    FormattedResourceText(R.string.required_document_resubmit),
                                                                    ButtonColor.Orange,
                                                                    DocumentOpenAction(document, submission, 3)
                                                            )
                                                    )
                                            )
                                    )
                                    )
                                }
                            }
                        } else {
                            // 1st, go through all the docs and see if any need (but are not yet submitted for the schedule)
                            docsForSchedule
                                    .filter { d ->
                                        d.needsSubmissionForSchedule(schedule.id, realm)
                                    }
                                    .forEach { doc ->
                                        val message = FormattedResourceText(R.string.required_document_needs_submission, doc.name)

                                        // The shortcut is a lambda that invokes ActionFunction for
                                        // this document on whatever argument the dialog passes.
                                        val error = ShortcutValidationError(
                                                ValidationError.Type.Document,
                                                message,
                                                { ActionFunction(doc, 12).invoke(it) }
                                        )

                                        validationErrors.add(error)
                                    }

                            // 2nd, go thru all the Submissions and see which ones have validation problems
                            submissions
                                    .filterNot { s -> s.validate(realm).size == 0 }
                                    .forEach { s ->
                                        val documentId = s.document_id
                                        // As on the other path, a submission whose document row is
                                        // gone throws.
                                        val document = realm.where<Document>().equalTo("id", documentId).findFirstOrNull()
                                                ?: throw RealmObjectMissingException(Document::class.java, "id #$documentId")
                                        document.ensureValid()
                                        // The message names the submission by its displayName, not
                                        // by the document's name.
                                        val message = FormattedResourceText(R.string.required_document_submission_needs_review, s.displayName)

                                        // Each flagged submission becomes its own error, with no
                                        // grouping by document.
                                        val error = ShortcutValidationError(
                                                ValidationError.Type.Document,
                                                message,
                                                DocumentOpenAction(document, s, 4)
                                        )

                                        validationErrors.add(error)
                                    }
                        }
                    }

            // Grouped document errors are appended sorted by document name. On the non-flag path
            // the map stays empty, so nothing is added here.
            validationErrors.addAll(blockedDocuments.values.toList().sortedWith(compareBy { it.name }))
        }

        // Miscellaneous Properties
        if (schedule.feature_miscellaneous) {
            // Property groups come from this schedule's SchedulesPropertyGroup links; every
            // property in each group is checked.
            realm.where(SchedulesPropertyGroup::class.java)
                    .equalTo("schedule_id", schedule.id)
                    .findAllList()
                    .map(SchedulesPropertyGroup::property_group_id)
                    .let { propertyGroupIds ->
                        realm.where(PropertyGroup::class.java)
                                .`in`("id", propertyGroupIds.toTypedArray())
                                .findAllList()
                    }.forEach { propertyGroup ->
                        realm.where(Property::class.java)
                                .equalTo("property_group_id", propertyGroup.id)
                                .findAllList().forEach { property ->
                                    val message =
                                            if (property.required
                                                    && realm.where(SchedulesProperty::class.java)
                                                            .equalTo("property_id", property.id)
                                                            .equalTo("schedule_id", schedule.id)
                                                            .findFirstOrNull() == null) {
                                                // A required property is missing when no
                                                // SchedulesProperty row exists for it and this
                                                // schedule. The datatype "bool" selects the boolean
                                                // wording.
                                                if (property.datatype == "bool") FormattedResourceText(R.string.schedule_property_required_boolean, propertyGroup.name, property.display_name)
                                                else FormattedResourceText(R.string.schedule_property_required, propertyGroup.name, property.display_name)
                                            } else null

                                    message?.let {
                                        // Each missing required property produces its own MiscInfo
                                        // error.
                                        val error = ShortcutValidationError(
                                                ValidationError.Type.MiscInfo,
                                                it,
                                                ScheduleAction(28)
                                        )
                                        validationErrors.add(error)
                                    }
                                }
                    }
        }

        // An empty list means every enabled check passed. The order is timelog errors sorted by
        // type, then production, notes and photos, documents and miscellaneous.
        return validationErrors
    }

}
