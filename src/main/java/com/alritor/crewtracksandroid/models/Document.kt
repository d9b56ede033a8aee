/*
 * Document is a Realm model for a stored document that sits in a folder tree. It maps its storage
 * key to a path in the local document cache. It also answers, for one schedule, whether a
 * submission is still needed, from whom, and whether the owning job locks it. Most of these
 * methods query the Realm the caller passes in, reading DocumentsSchedule, DocumentSubmission,
 * SchedulesUser and User rows. A DocumentsSchedule row for the schedule, when one exists,
 * overrides the document's own required and field_access_level. folderPath instead opens and
 * closes its own default Realm.
 */
package com.alritor.crewtracksandroid.models

import android.net.Uri
import com.alritor.crewtracksandroid.models.util.AlritorModel
import app.documents.DocumentCache
import io.realm.Realm
import io.realm.RealmObject
import io.realm.kotlin.where
import java.io.File
import app.realm.equalTo
import app.realm.findAllAsList
import app.realm.findById
import app.util2.findFirstOrNull
import app.realm.requireById

/**
 * Every constructor parameter has a default, so the class also gets the no-argument constructor
 * that Realm needs to create instances.
 */
open class Document(
        var parent_folder_id: Int = 0,
        var name: String = "",
        var fs_key: String = "",
        var required: Boolean = false,
        var auto_download: Boolean = false,
        var field_access_level: Int = 0,
        var preserve_edits: Boolean = false,
        var size: Int = 0,
        var template_instant_json: String? = null,
        var required_form_fields: String? = null,
        var deleted: Boolean = false
) : RealmObject(), AlritorModel<Document> {
    /**
     * This is the key that the document_id filters below match, and that folder and model lookups
     * use through findById.
     */
    override var id: Int = 0

    /**
     * Both file and uri resolve fs_key through DocumentCache on each access; for a cached path
     * /data/a.pdf, uri yields file:/data/a.pdf.
     */
    val file: File get() = File(DocumentCache.getLocalPath(fs_key))

    val uri: Uri get() {
        val uriPath = DocumentCache.getLocalPath(fs_key)
        return Uri.parse("file:$uriPath")
    }

    /**
     * Returns the users on the schedule who still owe a non-blank submission, sorted by
     * display_name; it returns an empty list when the document is not required, has no access
     * level, or the schedule row is missing.
     */
    fun getUsersThatNeedToSubmit(scheduleId: Int, realm: Realm): List<User> {
        val documentsSchedule = realm.where<DocumentsSchedule>()
                .equalTo(DocumentsSchedule::schedule_id, scheduleId)
                .equalTo(DocumentsSchedule::document_id, id)
                .findFirstOrNull()
        // These locals shadow the fields, so every later check uses the schedule override when it
        // exists and falls back to the document's own values otherwise.
        val field_access_level = documentsSchedule?.field_access_level ?: field_access_level
        val required = documentsSchedule?.required ?: required

        if (field_access_level == FieldAccessLevel.None.value || !required) {
            return emptyList()
        }

        val schedule = realm.where(Schedule::class.java).findById(scheduleId) ?: return emptyList()
        // Duplicate membership rows collapse into one id in the set.
        val userIds = realm.where<SchedulesUser>()
            .equalTo(SchedulesUser::schedule_id, scheduleId)
            .findAllAsList()
            .map(SchedulesUser::user_id)
            .toTypedArray()
            .toHashSet()

        val submissions = realm.where<DocumentSubmission>()
            .equalTo(DocumentSubmission::schedule_id, scheduleId)
            .equalTo(DocumentSubmission::document_id, id)
            .findAllAsList()
        for (submission in submissions) {
            // Only a submission with non-blank JSON counts, so a blank or null entry leaves that
            // user in the owing set.
            if (!submission.submitted_instant_json.isNullOrBlank()) {
                val userId = submission.user_id
                val user = realm.where(User::class.java).findById(userId) ?: continue

                // In crew-lead mode a single submission by the assigned foreman satisfies the
                // whole schedule.
                if (field_access_level == FieldAccessLevel.CrewLead.value && user.id == schedule.assigned_foreman) {
                    // Cool! The forman has submitted!
                    return emptyList()
                }

                // otherwise they are fine
                userIds.remove(user.id)
            }
        }

        // Ids with no matching User row are dropped here.
        val users = userIds.mapNotNull {
            realm.where(User::class.java).findById(it)
        }

        return users
            .filter {
                // For example, with members {1,2,3}, foreman 2, user 3 submitted and user 1 having
                // work done, crew-lead mode yields [2] and other modes yield users 1 and 2.
                if (field_access_level == FieldAccessLevel.CrewLead.value) {
                    return@filter it.id == schedule.assigned_foreman
                } else {
                    // If this user has work done on the schedule or is the crew lead, they need to fill out the form
                    return@filter it.id == schedule.assigned_foreman || it.hasWorkDoneOnSchedule(scheduleId, realm)
                }
            }
            .sortedBy { it.display_name }
    }

    /**
     * Returns (null, false) unless the parent folder's model map is named "Job", which includes
     * the case where the map is missing. Otherwise the second value is true when the job is not
     * field-editable on the schedule's local date.
     */
    fun lockedByJobStatus(schedule: Schedule, realm: Realm): Pair<Job?, Boolean> {
        val folder = realm.where(DocumentFolder::class.java).requireById(parent_folder_id)
        val modelMap = realm.where(ModelMap::class.java).findById(folder.model_map_id)

        if (modelMap?.name != "Job") {
            return Pair<Job?, Boolean>(null, false)
        }

        val job = realm.where(Job::class.java).requireById(folder.model_id)

        return Pair(job, !job.isFieldEditable(schedule.dateForLocalTime, realm))
    }

    /**
     * Any non-blank submission for the schedule, from any user, clears the need. Otherwise the
     * answer is the override's required flag, or the document's own flag.
     */
    fun needsSubmissionForSchedule(scheduleId: Int, realm: Realm): Boolean {
        val submissions = realm.where<DocumentSubmission>()
            .equalTo("document_id", id)
            .equalTo("schedule_id", scheduleId)
            .findAllAsList()

        for (submission in submissions) {
            if (!submission.submitted_instant_json.isNullOrBlank()) {
                return false
            }
        }

        val documentSchedule = realm.where<DocumentsSchedule>()
                .equalTo("schedule_id", scheduleId)
                .equalTo("document_id", id)
                .findFirstOrNull()

        return documentSchedule?.required ?: required
    }

    /**
     * Only this user's submissions are checked, but the requirement itself comes from the same
     * schedule-wide override or flag as above.
     */
    fun needsSubmissionFromUserForSchedule(userId: Int, scheduleId: Int, realm: Realm): Boolean {
        val submissions = realm.where<DocumentSubmission>()
            .equalTo(DocumentSubmission::document_id, id)
            .equalTo(DocumentSubmission::schedule_id, scheduleId)
            .equalTo(DocumentSubmission::user_id, userId)
            .findAllAsList()

        for (submission in submissions) {
            if (!submission.submitted_instant_json.isNullOrBlank()) {
                return false
            }
        }

        val documentSchedule = realm.where<DocumentsSchedule>()
                .equalTo(DocumentsSchedule::document_id, id)
                .equalTo(DocumentsSchedule::schedule_id, scheduleId)
                .findFirstOrNull()

        return documentSchedule?.required ?: required
    }

    /**
     * Each access opens the default Realm and closes it before returning. For a folder Plans
     * inside Site, whose parent lookup finds nothing, with model map "Job", the result is
     * "/Job/Site/Plans/".
     */
    val folderPath: String get() {
        val realm = Realm.getDefaultInstance()!!

        // The model map is taken from the immediate parent folder, not from the top of the chain.
        var folder = realm.where(DocumentFolder::class.java).findById(parent_folder_id)
        val modelMapId = folder?.model_map_id
        var modelMap = if (modelMapId != null) {
            realm.where(ModelMap::class.java).findById(modelMapId)
        } else {
            null
        }

        var path = ""

        // Walk up the folder tree, prepending each folder name to the path
        do {
            val name = folder?.name
            if (name != null) {
                path = "$name/$path"
            }

            // The walk ends when a folder's parent id matches no folder row.
            val folderId = folder?.parent_folder_id
            folder = if (folderId != null) {
                realm.where(DocumentFolder::class.java).findById(folderId)
            } else {
                null
            }

        } while (folder != null)

        // The model map name is read before close, since a managed object cannot be read once
        // its realm is closed.
        val modelMapName = modelMap?.name
        // Only plain strings are used after this point, so closing here leaves no managed objects
        // being read.
        realm.close()
        return "/$modelMapName/$path"
    }

    // The accessors that Realm's bytecode transformer adds to a model class; its generated
    // io.realm proxy overrides them to read and write the row (the in-memory store reads the fields).
    open fun `realmGet$parent_folder_id`(): Int = parent_folder_id
    open fun `realmSet$parent_folder_id`(value: Int) { parent_folder_id = value }
    open fun `realmGet$name`(): String = name
    open fun `realmSet$name`(value: String) { name = value }
    open fun `realmGet$fs_key`(): String = fs_key
    open fun `realmSet$fs_key`(value: String) { fs_key = value }
    open fun `realmGet$required`(): Boolean = required
    open fun `realmSet$required`(value: Boolean) { required = value }
    open fun `realmGet$auto_download`(): Boolean = auto_download
    open fun `realmSet$auto_download`(value: Boolean) { auto_download = value }
    open fun `realmGet$field_access_level`(): Int = field_access_level
    open fun `realmSet$field_access_level`(value: Int) { field_access_level = value }
    open fun `realmGet$preserve_edits`(): Boolean = preserve_edits
    open fun `realmSet$preserve_edits`(value: Boolean) { preserve_edits = value }
    open fun `realmGet$size`(): Int = size
    open fun `realmSet$size`(value: Int) { size = value }
    open fun `realmGet$template_instant_json`(): String? = template_instant_json
    open fun `realmSet$template_instant_json`(value: String?) { template_instant_json = value }
    open fun `realmGet$required_form_fields`(): String? = required_form_fields
    open fun `realmSet$required_form_fields`(value: String?) { required_form_fields = value }
    open fun `realmGet$deleted`(): Boolean = deleted
    open fun `realmSet$deleted`(value: Boolean) { deleted = value }
    open fun `realmGet$id`(): Int = id
    open fun `realmSet$id`(value: Int) { id = value }
}
