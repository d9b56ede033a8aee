/*
 * Keeps local copies of schedule documents in step with the schedules that use them. It decides
 * which documents to fetch, queues them with the platform DownloadManager, records per-document
 * state in a separate download-metadata Realm, deletes files that no schedule still needs, and
 * opens or shares cached files. Two shared maps tie the pieces together: downloadIds links an
 * fs_key to a DownloadManager id, and downloadRefs links a file path to a weakly held
 * DocumentDownload. queueDownload, isDownloading, deleteFile and getOrCreateDownload all read or
 * update these maps. It also counts pending submissions per folder and copies preserve-edit
 * submissions between schedules that share a foreman or crew. setupCache must run before any
 * method that touches appContext.
 */
package app.documents

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import app.realm.ensureValid
import app.realm.equalTo
import app.realm.findAllAsList
import app.util2.findFirstOrNull

import app.ui.compose3.DocumentDownload

import app.ui.compose4.ToastUtils

import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.extensions.RealmObjectMissingException
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentFolder
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.DocumentsSchedule
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.FieldAccessLevel
import com.alritor.crewtracksandroid.models.ModelMap
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.DownloadMeta
import com.alritor.crewtracksandroid.models.unsynced.getDownloadMeta
import com.alritor.crewtracksandroid.network.ApiRequest
import app.featureflags.AppState
import app.featureflags.RealmConfigs
import app.featureflags.UserSession
import app.analytics.ErrorReporter
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.activity.ThumbnailBarMode
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.configuration.signatures.SignatureCreationMode
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy
import com.pspdfkit.ui.PdfActivityIntentBuilder
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

import io.realm.Case
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.lang.ref.WeakReference
import java.util.AbstractList
import java.util.Calendar
import java.util.EnumSet
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * A process-wide singleton, so both maps and appContext are shared by every caller and last as
 * long as the process.
 */
object DocumentCache {
    /**
     * Assigned only by setupCache. Reading it before then throws
     * UninitializedPropertyAccessException. This affects queueDownload, isDownloading,
     * cleanUpOldFiles, getLocalPath, openDocument and getOrCreateDownload.
     */
    private lateinit var appContext: AlritorApplication

    /**
     * Keyed by Document.fs_key, with the DownloadManager id as the value. queueDownload writes it.
     * isDownloading and getOrCreateDownload read it to find a download that was already enqueued.
     */
    val downloadIds: HashMap<String, Long?> = HashMap()

    /**
     * Keyed by the absolute file path, not the fs_key. References are weak so that a
     * DocumentDownload held by UI code can still be collected; queueAutoDownloads later prunes the
     * cleared entries. It is a ConcurrentHashMap, so it can be read and pruned from different
     * threads.
     */
    private val downloadRefs = ConcurrentHashMap<String, WeakReference<DocumentDownload>>()

    fun getAppContext(): AlritorApplication {
        return appContext
    }

    /**
     * Replaces any earlier reference for the same path, so only the most recently tracked
     * DocumentDownload receives updates from queueDownload and deleteFile.
     */
    fun trackDownload(document: Document, download: DocumentDownload) {
        downloadRefs[document.file.path] = WeakReference(download)
    }

    /**
     * Runs one pass of automatic downloads. It takes the upcoming documents, drops large ones
     * unless some schedule requests them, skips those the user deleted, and queues the rest
     * through queueDownload.
     */
    fun queueAutoDownloads() {
        Log.d("DocumentCache", "Queueing up automatic downloads")
        // Opens the main Realm and the download-metadata Realm. The finally block below closes
        // both, even if a lookup throws.
        val realm = Realm.getDefaultInstance()
        val downloadMetaRealm = Realm.getInstance(RealmConfigs.DownloadMetaConfig)
        try {

        // Covers only schedules dated within the last ten days or later; see getUpcomingDocuments.
        val documents: List<Document> = getUpcomingDocuments(realm)

        // Collects the ids of documents that at least one schedule row flags for auto-download.
        // Later, these may bypass the organization's size limit.
        val autoDownloadForcedDocuments =
            realm.where<DocumentsSchedule>()
                .equalTo(DocumentsSchedule::auto_download.name, true)
                .findAllAsList()
                .map { it.document_id }
                .toTypedArray()

        // Documents whose auto-download is switched off on every schedule they belong to
        val persistentAutoDownloadDocuments = realm.where<DocumentsSchedule>()
            .equalTo(DocumentsSchedule::auto_download.name, false)
            .distinct("document_id")
            .findAllAsList()
            .map { docSched ->
                val docId = docSched.document_id
                // A row that points to a document missing from the Realm maps to null, and
                // filterNotNull drops it instead of failing.
                val doc = realm.where<Document>()
                    .equalTo(Document::id.name, docId)
                    .findFirstOrNull()
                    ?: return@map null
                // Unlike the missing-document case, a missing folder throws. That stops the whole
                // auto-download pass, and only the finally block still runs.
                val folder = realm.where<DocumentFolder>()
                    .equalTo(DocumentFolder::id.name, doc.parent_folder_id)
                    .findFirstOrNull()
                    ?: throw IllegalStateException("No parent folder for document!")
                // Maps model names to ids. The when below compares the folder's model_map_id with
                // these ids to learn what kind of record owns the folder.
                val modelMap = ModelMap.getMap(realm)
                // Finds every schedule that can see this folder, following a different relation
                // for each owner type.
                val schedules: List<Schedule> = when (folder.model_map_id) {
                    modelMap["Organization"] -> realm.where<Schedule>()
                        .equalTo(Schedule::organization_id.name, folder.model_id)
                        .findAllAsList()

                    modelMap["Schedule"] ->
                        realm.where<Schedule>().equalTo(Schedule::id.name, folder.model_id).findAllAsList()

                    // Equipment folders reach schedules through the EquipmentSchedule junction
                    // rows for that equipment id.
                    modelMap["Equipment"] -> {
                        val equipSchedIds = realm.where<EquipmentSchedule>()
                            .equalTo(EquipmentSchedule::equipment_id.name, folder.model_id)
                            .findAllAsList()
                            .map { it.schedule_id }
                            .toTypedArray()
                        realm.where<Schedule>()
                            .`in`(Schedule::id.name, equipSchedIds)
                            .findAllAsList()
                    }

                    // Job folders take two hops: from the job's phases to PhasesSchedule rows,
                    // then to the schedules those rows name.
                    modelMap["Job"] -> {
                        val allPhases = realm.where<Phase>()
                            .equalTo(Phase::job_id.name, folder.model_id)
                            .findAllAsList()
                            .map { it.id }
                            .toTypedArray()
                        val phaseSchedIds = realm.where<PhasesSchedule>()
                            .`in`("phase_id", allPhases)
                            .findAllAsList()
                            .map { it.schedule_id }
                            .toTypedArray()
                        realm.where<Schedule>()
                            .`in`(Schedule::id.name, phaseSchedIds)
                            .findAllAsList()
                    }

                    // Crew folders match the schedules whose assigned_crew equals the folder's
                    // model_id.
                    modelMap["Crew"] ->
                        realm.where<Schedule>().equalTo(Schedule::assigned_crew.name, folder.model_id).findAllAsList()

                    else -> throw IllegalStateException("Unsupported modelMapId on folder ${folder.id}")
                }
                // Keeps only the junction rows for this document that belong to the schedules
                // found above.
                val docSchedules = realm.where<DocumentsSchedule>()
                    .equalTo(DocumentsSchedule::document_id.name, doc.id)
                    .`in`(DocumentsSchedule::schedule_id.name, schedules.map { it.id }.toTypedArray())
                    .findAllAsList()
                // Example: a job folder is visible to 3 schedules and only 2 have rows, both
                // false. The sizes are 2 and 3, so the document is not added. If all 3 rows say
                // false, its id is kept.
                val autoDownloadValues = docSchedules.map { it.auto_download }.toTypedArray()
                // every schedule has a row, and every row explicitly turns auto-download off
                if (
                    autoDownloadValues.size == schedules.size &&
                    null !in autoDownloadValues &&
                    true !in autoDownloadValues
                )
                    doc.id
                else null
            }.filterNotNull()

        // The size limit comes from the current user's organization. A missing user or
        // organization throws RealmObjectMissingException before anything is queued.
        val userId = UserSession.userId
        val user =
            realm.where<User>().equalTo(User::id.name, userId).findFirstOrNull()
                ?: throw RealmObjectMissingException(User::class.java, "id #${userId}")
        user.ensureValid()
        val organizationId = user.organization_id
        val organization = realm.where<Organization>()
            .equalTo(Organization::id.name, organizationId)
            .findFirstOrNull()
            ?: throw RealmObjectMissingException(Organization::class.java, "id #${organizationId}")
        organization.ensureValid()
        // Compared against doc.size in the filter below, so the two are assumed to use the same
        // unit.
        val autoDownloadSize = organization.auto_download_size

        // Large documents are only downloaded when auto-download is requested for them
        val documentsToDownload = documents.filter { doc ->
            !(
                doc.size >= autoDownloadSize &&
                    (doc.id in persistentAutoDownloadDocuments || (!doc.auto_download && doc.id !in autoDownloadForcedDocuments))
                )
        }

        for (doc in documentsToDownload) {
            // meta is null for a document with no metadata row yet; the elvis treats that as not
            // deleted.
            val meta = getDownloadMeta(downloadMetaRealm, doc.id)
            if (meta?.explicitlyDeleted ?: false) {
                Log.d("DocumentCache", "Skipping download for document ${doc.id} (deleted by user)")
                continue
            }
            // Passes no schedule, so queueDownload never sets explicitlyDownloadedAfterThreshold
            // for automatic downloads.
            DocumentCache.queueDownload(null, doc)
        }

        } finally {
            // Both realms are closed on every path, including when an exception is thrown above.
            downloadMetaRealm.close()
            realm.close()
        }

        // Clean downloadRefs of any dead WeakReferences
        for (ref in downloadRefs.keys) {
            // Removing keys while iterating is allowed here because ConcurrentHashMap iterators
            // are weakly consistent and do not throw ConcurrentModificationException.
            if (downloadRefs[ref]?.get() == null) downloadRefs.remove(ref)
        }

        Log.d("DocumentCache", "Auto-download method finished")
    }

    /**
     * Deletes the cached file. With updateMeta it also records the deletion so that later
     * auto-download passes skip this document.
     */
    fun deleteFile(document: Document, updateMeta: Boolean = true) {
        if (updateMeta) {
            val downloadMetaRealm = Realm.getInstance(RealmConfigs.DownloadMetaConfig)
            // The metadata row is created inside the same transaction if it is missing, so the
            // flags below always have a row to land on.
            downloadMetaRealm.beginTransaction()
            val meta = getDownloadMeta(downloadMetaRealm, document.id)
                ?: downloadMetaRealm.copyToRealm(DownloadMeta(document.id))
            meta.explicitlyDeleted = true
            // Clearing this flag removes one reason for cleanUpOldFiles to keep the document's
            // file and metadata.
            meta.explicitlyDownloadedAfterThreshold = null
            downloadMetaRealm.commitTransaction()
            downloadMetaRealm.close()
        }

        val file = document.file
        // A file that never existed also reaches the else branch, so a tracked download is
        // refreshed either way.
        if (file.exists() && !file.delete()) {
            Log.e("DocumentCache", "Failed to delete file: ${document.fs_key}")
        } else {
            // update the state of a tracked download for this file
            val ref = downloadRefs[file.path]

            // After a successful delete the length is 0, so the tracked DocumentDownload shows the
            // file as not downloaded.
            ref?.get()?.let { it.downloadedState.value = it.documentFile.length() > 0 }
        }
    }

    /**
     * Returns the number of items in this folder and all nested folders, plus a flag that is true
     * if any of them needs attention. The method calls itself for each child folder.
     */
    fun countPendingSubmissions(realm: Realm, docFolder: DocumentFolder, schedule: Schedule): Pair<Int, Boolean> {
        // In employee mode with the flag on, the access level is Everyone; otherwise it is
        // CrewLead. This level is then compared with the access levels on documents and junction
        // rows.
        val userAccessLevel =
            if ((FeatureFlag.individualRequiredDocs.value) && schedule?.inEmployeeMode() == true) {
                FieldAccessLevel.Everyone.value
            } else {
                FieldAccessLevel.CrewLead.value
            }

        val allRelevantDocuments: List<Document> = if (docFolder != null) {
            // Lists documents whose row for this schedule sets an access level below the user's,
            // which hides them.
            val restrictedDocIds = realm.where<DocumentsSchedule>()
                .equalTo(DocumentsSchedule::schedule_id.name, schedule?.id ?: 0)
                .lessThan(DocumentsSchedule::field_access_level.name, userAccessLevel)
                .findAllAsList()
                .map { it.document_id }
                .toTypedArray()

            // Lists documents whose row for this schedule sets an access level at or above the
            // user's. This can expose a document even when its own level is lower.
            val overrideRestrictedDocIds = realm.where<DocumentsSchedule>()
                .equalTo(DocumentsSchedule::schedule_id.name, schedule?.id ?: 0)
                .greaterThanOrEqualTo(DocumentsSchedule::field_access_level.name, userAccessLevel)
                .findAllAsList()
                .map { it.document_id }
                .toTypedArray()

            // Lists documents that already have a submission on this schedule; in employee mode,
            // only the current user's submissions count. Each of these documents passes all three
            // groups below.
            val onlyForSchedDocIds = realm.where<DocumentSubmission>()
                .equalTo(DocumentSubmission::schedule_id, schedule?.id ?: 0)
                .also {
                    if (schedule != null && schedule.inEmployeeMode()) {
                        it.equalTo(DocumentSubmission::user_id, UserSession.userId)
                    }
                }
                .findAllAsList()
                .map { it.document_id }
                .toTypedArray()

            // The three groups are combined with AND. A document must not be deleted, must not be
            // restricted by a schedule row, and must have a high enough level or an override. A
            // submission on this schedule satisfies each group on its own.
            val alwaysRequiredDocuments = realm.where<Document>()
                .equalTo(Document::parent_folder_id.name, docFolder.id)
                .beginGroup()
                    .notEqualTo(Document::deleted.name, true)
                    .or()
                    .`in`(Document::id.name, onlyForSchedDocIds)
                .endGroup()
                .beginGroup()
                    .not()
                    .`in`(Document::id.name, restrictedDocIds)
                    .or()
                    .`in`(Document::id.name, onlyForSchedDocIds)
                .endGroup()
                .beginGroup()
                    .greaterThanOrEqualTo(
                        Document::field_access_level.name,
                        userAccessLevel
                    )
                .or()
                    .`in`(Document::id.name, onlyForSchedDocIds)
                .or()
                    .`in`(Document::id.name, overrideRestrictedDocIds)
                .endGroup()
                .findAllAsList()

            alwaysRequiredDocuments
        } else {
            mutableListOf()
        }

        // Uses the same employee-mode user filter as onlyForSchedDocIds, so documents and
        // submissions are counted for the same person.
        val submissions = realm.where<DocumentSubmission>()
            .`in`("document_id", allRelevantDocuments.map { it.id }.toTypedArray())
            .equalTo(DocumentSubmission::schedule_id, schedule.id)
            .also {
                if (schedule.inEmployeeMode()) {
                    it.equalTo(DocumentSubmission::user_id, UserSession.userId)
                }
            }
            .findAllAsList()

        // Only direct children are found here; deeper levels come from the recursive call below.
        val childFolders = realm.where<DocumentFolder>()
            .equalTo(DocumentFolder::parent_folder_id.name, docFolder.id)
            .findAllAsList()

        // Example: 3 relevant documents and 2 submissions give a count of 5 before any child
        // folders are added.
        var count = allRelevantDocuments.size + submissions.size
        var hasOnlyTriggeredItems = false

        // The loop stops at the first document that needs a submission; one match is enough to set
        // the flag.
        for (item in allRelevantDocuments) {
            if (item.needsSubmissionForSchedule(schedule.id, realm)) {
                hasOnlyTriggeredItems = true
                break
            }
        }

        // A submission with validation problems still needs attention
        for (submission in submissions) {
            if (submission.validate(realm).size > 0) {
                hasOnlyTriggeredItems = true
                break
            }
        }

        for (folder in childFolders) {
            // Each child's count is added to this one, and its flag is ORed in. Nesting depth
            // therefore sets the recursion depth.
            val (childCount, hasTriggered) = countPendingSubmissions(realm, folder, schedule)
            count += childCount
            if (hasTriggered) {
                hasOnlyTriggeredItems = true
            }
        }
        return Pair(count, hasOnlyTriggeredItems)
    }

    /**
     * Enqueues one document with DownloadManager, unless it is already present or in progress, or
     * the disk lacks space. Each early return closes the metadata Realm first.
     */
    fun queueDownload(schedule: Schedule?, document: Document) {
        val context = getAppContext()
        val downloadMetaRealm = Realm.getInstance(RealmConfigs.DownloadMetaConfig)
        // The row is created and committed before any checks, so even a skipped download leaves a
        // metadata row for the document.
        val downloadMeta = getDownloadMeta(downloadMetaRealm, document.id)
            ?: run {
                downloadMetaRealm.beginTransaction()
                val created = downloadMetaRealm.copyToRealm(DownloadMeta(document.id))
                downloadMetaRealm.commitTransaction()
                created
            }
        // isDownloaded may delete a zero-length file as a side effect, so an empty leftover lets
        // the download go ahead.
        if (isDownloaded(document) || isDownloading(document)) {
            Log.d("DocumentCache", "Skipping download for document ${document.id} (already downloaded or downloading)")
            downloadMetaRealm.close()
            return
        }
        ensureParentDirs(document.file)
        // The toast is shown only while noSpaceWarningShown is unset, and the flag is then stored,
        // so repeated automatic passes do not repeat the warning.
        if (!hasSpaceFor(document)) {
            if (!downloadMeta.noSpaceWarningShown) {
                ToastUtils.showToast(context, R.string.no_space_for_document, document.name)
                downloadMetaRealm.beginTransaction()
                downloadMeta.noSpaceWarningShown = true
                downloadMetaRealm.commitTransaction()
            }
            downloadMetaRealm.close()
            return
        }
        // Documents for schedules older than ten days are flagged as explicitly downloaded
        val threshold = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -10) }.time
        // A null schedule or a null date gives false, so the flag is left alone.
        if (schedule?.date?.before(threshold) == true) {
            downloadMetaRealm.beginTransaction()
            downloadMeta.explicitlyDownloadedAfterThreshold = true
            downloadMetaRealm.commitTransaction()
        }
        // The file is written straight to document.uri, the same location that isDownloaded,
        // openDocument and cleanUpOldFiles read. The download is hidden from the system downloads
        // list.
        val req = DownloadManager.Request(
            Uri.parse("${ApiRequest.SERVER_TARGET}/api/0.5/documents/fetch/${document.id}")
        )
            .addRequestHeader("Authorization", "Token ${UserSession.username}")
            .addRequestHeader("Content-Type", "application/x-www-form-urlencoded")
            .setVisibleInDownloadsUi(false)
            .setTitle(document.name)
            .setDestinationUri(document.uri)
        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The id returned by enqueue is stored under the fs_key so that isDownloading and
        // getOrCreateDownload can find this request later.
        val downloadId = dm.enqueue(req)
        downloadIds[document.fs_key] = downloadId
        // If the UI already holds a DocumentDownload for this path, it is pointed at the new id. A
        // watcher job is started on the IO dispatcher only when none is active. A null scope means
        // no job starts.
        DocumentCache.downloadRefs[document.file.path]?.get()?.let {
            // Point an existing DocumentDownload at the new download and make sure it is observed
            it.downloadId = downloadId
            if (it.observerJob?.isActive != true) {
                it.observerJob = it.scope?.launch(Dispatchers.IO) {
                    it.watchDownload()
                }
            }
        }
        downloadMetaRealm.beginTransaction()
        // This runs once the request is enqueued, not when the file has arrived.
        downloadMeta.onDownloaded()
        downloadMetaRealm.commitTransaction()
        downloadMetaRealm.close()

        Log.d("DocumentCache", "Initiated download of document ${document.id}")
    }

    /**
     * Uses a strict greater-than, so a schedule dated exactly at the ten-day cutoff is excluded.
     * That matches the threshold used in queueDownload.
     */
    fun getUpcomingDocuments(realm: Realm): List<Document> {
        val schedules =
            realm.where<Schedule>().greaterThan(
                Schedule::date.name, Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -10) }.time
            ).findAllAsList()
        return getDocumentsForSchedules(schedules, realm)
    }

    /**
     * With the flag off, every schedule is queried at the CrewLead level.
     */
    fun getDocumentsForSchedules(
        schedules: List<Schedule>,
        realm: Realm
    ): List<Document> =
        if (!FeatureFlag.individualRequiredDocs.value) {
            queryDocumentsForSchedules(schedules, FieldAccessLevel.CrewLead, realm)
        } else {
            // The two lists are concatenated without removing duplicates, so a document shared by
            // both kinds of schedule can appear twice.
            schedules.partition { it.inEmployeeMode() }.let { (employeeSchedules, nonEmployeeSchedules) ->
                val employeeDocs = queryDocumentsForSchedules(employeeSchedules, FieldAccessLevel.Everyone, realm)
                val nonEmployeeDocs = queryDocumentsForSchedules(nonEmployeeSchedules, FieldAccessLevel.CrewLead, realm)
                nonEmployeeDocs + employeeDocs
            }
        }

    /**
     * Gathers every folder that any of the schedules can reach through jobs, equipment, crews,
     * organizations or the schedules themselves. It returns the non-deleted documents in those
     * folders that pass the access-level rules for the given level.
     */
    fun queryDocumentsForSchedules(
        schedules: List<Schedule>,
        userAccessLevel: FieldAccessLevel,
        realm: Realm
    ): List<Document> {
        // Returns at once for an empty list instead of running the queries with empty id arrays.
        if (schedules.isEmpty()) return emptyList()

        val modelMapIdMap = ModelMap.getMap(realm)

        val schedIds = schedules.map { it.id }.toTypedArray()

        // Job folders are found in three hops: schedules to phases, phases to jobs, then folders
        // whose model is one of those jobs.
        val phaseIds = realm.where<PhasesSchedule>()
            .`in`(PhasesSchedule::schedule_id.name, schedIds)
            .findAllAsList()
            .map { it.phase_id }
            .toTypedArray()
        val jobIds = realm.where<Phase>()
            .`in`(Phase::id.name, phaseIds)
            .findAllAsList()
            .map { it.job_id }
            .toTypedArray()
        val phaseFolders = realm.where<DocumentFolder>()
            .equalTo(DocumentFolder::model_map_id.name, modelMapIdMap["Job"])
            .`in`(DocumentFolder::model_id.name, jobIds)
            .findAllAsList()
        val equipmentSchedules = realm.where<EquipmentSchedule>()
            .`in`(EquipmentSchedule::schedule_id.name, schedIds)
            .findAllAsList()
        val equipmentIds = equipmentSchedules.map { it.equipment_id }.toTypedArray()
        val equipmentFolders = realm.where<DocumentFolder>()
            .equalTo(DocumentFolder::model_map_id.name, modelMapIdMap["Equipment"])
            .`in`(DocumentFolder::model_id.name, equipmentIds)
            .findAllAsList()
        // Schedules with no assigned crew are skipped, so they add no crew folders.
        val crews = schedules.mapNotNull { it.assigned_crew }.toTypedArray()
        val crewFolders = realm.where<DocumentFolder>()
            .equalTo(DocumentFolder::model_map_id.name, modelMapIdMap["Crew"])
            .`in`(DocumentFolder::model_id.name, crews)
            .findAllAsList()
        val orgs = schedules.map { it.organization_id }.toTypedArray()
        val orgFolders = realm.where<DocumentFolder>()
            .equalTo(
                DocumentFolder::model_map_id.name,
                modelMapIdMap["Organization"]
            )
            .`in`(DocumentFolder::model_id.name, orgs)
            .findAllAsList()
        val scheduleFolders = realm.where<DocumentFolder>()
            .equalTo(DocumentFolder::model_map_id.name, modelMapIdMap["Schedule"])
            .`in`(DocumentFolder::model_id.name, schedIds)
            .findAllAsList()
        // Folders from all five owner types are merged into one list; repeated ids do no harm in
        // the in query below.
        val documentFolders = (phaseFolders + equipmentFolders + crewFolders + orgFolders +
            scheduleFolders).toList()
        val sourceDocuments = realm.where<Document>()
            .`in`("parent_folder_id", documentFolders.map { it.id }.toTypedArray())
            .equalTo("deleted", false)
            .findAllAsList()
        val documentIds = sourceDocuments.map { it.id }.toTypedArray()

        // Junction rows for documents with access levels less than the user's
        val lowerAccessLevelPJ = realm.where<DocumentsSchedule>()
            .`in`(DocumentsSchedule::schedule_id.name, schedIds)
            .`in`(DocumentsSchedule::document_id.name, documentIds)
            .lessThan(DocumentsSchedule::field_access_level.name, userAccessLevel.value)
            .findAllAsList()
        val lowerAccessLevelDocumentIds = lowerAccessLevelPJ.map { it.document_id }.toTypedArray()
        // This is the inverse, grabbing junction rows for documents with levels equal to/surpassing
        // the user's
        val employeeForcedPJ = realm.where<DocumentsSchedule>()
            .`in`(DocumentsSchedule::schedule_id.name, schedIds)
            .`in`(DocumentsSchedule::document_id.name, documentIds)
            .greaterThanOrEqualTo(DocumentsSchedule::field_access_level.name, userAccessLevel.value)
            .findAllAsList()

        val employeeForcedDocs = employeeForcedPJ.map { it.document_id }.toTypedArray()
        // A junction row overrides the document's own access level in either direction
        return sourceDocuments.filter { doc ->
            ((doc.field_access_level >= userAccessLevel.value && doc.id !in lowerAccessLevelDocumentIds) ||
                doc.id in employeeForcedDocs)
        }
    }

    /**
     * File.length returns 0 for a missing file too, so the delete call then does nothing and
     * exists() returns false.
     */
    fun isDownloaded(document: Document): Boolean {
        // An empty file is not a finished download, so delete it
        if (document.file.length() == 0L) document.file.delete()
        return document.file.exists()
    }

    fun ensureParentDirs(file: File) {
        // The !! throws if the path has no parent. A failed mkdirs is reported to ErrorReporter
        // instead of thrown, so callers go on.
        val parentDir = file.parentFile!!
        if (!parentDir.exists() && !parentDir.mkdirs()) {
            ErrorReporter.reportException(
                "DocumentCache", java.lang.Exception(
                    "Failed to create parent directories for file ${file.path}"
                )
            )
        }
    }

    /**
     * Deletes cached files and metadata rows for documents outside the keep set. That set is every
     * upcoming document, plus explicitly downloaded ones that some schedule still uses.
     */
    fun cleanUpOldFiles() {
        Log.d("DocumentCache", "Cleaning up old document files")

        val documentDirectory = File(
            appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
                .toString() + "/documents/"
        )
        // If the directory was never created there is nothing to clean. The Realms are not opened
        // yet, so nothing needs closing.
        if (!documentDirectory.exists()) return

        val realm = Realm.getDefaultInstance()
        val downloadMetaRealm = Realm.getInstance(RealmConfigs.DownloadMetaConfig)

        val upcomingIds = getUpcomingDocuments(realm).map { it.id }
        val explicitlyDownloadedIds = downloadMetaRealm.where<DownloadMeta>()
            .equalTo(DownloadMeta::explicitlyDownloadedAfterThreshold.name, true)
            .findAllAsList()
            .map { it.document_id }
            .toTypedArray()
        // Unlike upcomingIds, this covers every schedule in the Realm, whatever its date.
        val scheduledIds = getDocumentsForSchedules(realm.where<Schedule>().findAllAsList(), realm).map { it.id }
        // Explicitly downloaded documents are only kept while a schedule still uses them
        val keepers = (explicitlyDownloadedIds intersect scheduledIds) + upcomingIds
        val definiteKeepers = realm.where<Document>()
            .`in`(Document::id.name, keepers.toTypedArray()).findAllAsList()

        for (dirname in documentDirectory.listFiles()!!) {
            // Plain files directly under the documents directory are neither checked nor deleted.
            if (!dirname.isDirectory) continue

            for (file in dirname.listFiles()!!) {
                val fsKey = "documents/${dirname.name}/${file.name}"
                val relevantDocument = definiteKeepers.find { it.fs_key == fsKey }
                if (relevantDocument == null) {
                    Log.d("DocumentCache", (if (file.delete()) "Deleted file " else "Failed to delete file ") + fsKey)
                }
            }
        }

        Log.d("DocumentCache", "Document cleanup complete")

        Log.d("DocumentCache", "Cleaning up orphaned auto-download metadata")

        // Metadata for documents outside the keep set is removed. This includes explicitlyDeleted
        // and noSpaceWarningShown marks, so such a document starts fresh if it becomes relevant
        // again.
        downloadMetaRealm.beginTransaction()
        val allMetas = downloadMetaRealm.where<DownloadMeta>().findAll()
        for (meta in allMetas) {
            // no kept document for this metadata; delete it
            if (definiteKeepers.find { it.id == meta.document_id } == null) {
                Log.d("DocumentCache", "Deleting auto-download metadata for document ID ${meta.document_id}")
                meta.deleteFromRealm()
            }
        }
        downloadMetaRealm.commitTransaction()
        realm.close()
        downloadMetaRealm.close()

        Log.d("DocumentCache", "Auto-download metadata cleanup complete")
    }

    fun getLocalPath(fsKey: String): String {
        // Builds the path from the app's external documents directory and the fs_key, which is the
        // same base that cleanUpOldFiles scans.
        val path = appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        return path.toString() + "/" + fsKey
    }

    /** Offers the document's local file to other apps; a submission's name becomes the subject. */
    fun share(activity: AlritorActivity, document: Document, submission: DocumentSubmission?) {
        // The authority is the package name plus ".fileprovider", matching the one used for
        // non-PDF files in openDocument.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", document.file)
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(document.fs_key.lowercase(Locale.ROOT))) ?: "application/pdf"
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mime)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, submission?.name ?: document.name)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, document.name))
    }

    /**
     * Returns true only while DownloadManager reports the stored id as pending, running or paused.
     * An unknown fs_key, an id the manager no longer has, or a finished or failed download gives
     * false.
     */
    fun isDownloading(document: Document): Boolean {
        val id = downloadIds[document.fs_key]
        if (id == null) {
            return false
        }

        val downloadManager =
            appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager
            .Query()
            .setFilterById(id)
        val cursor = downloadManager.query(query)
        // An empty cursor means the manager no longer knows this id; the cursor is still closed
        // before returning.
        if (cursor.count == 0) {
            cursor.close()
            return false
        }
        cursor.moveToFirst()

        val key = DownloadManager.COLUMN_STATUS
        val index = cursor.getColumnIndex(key)
        val status = cursor.getInt(index)
        cursor.close()
        return (status == DownloadManager.STATUS_RUNNING
            || status == DownloadManager.STATUS_PAUSED
            || status == DownloadManager.STATUS_PENDING)
    }

    /**
     * Deletes submissions, with their annotations and form values, for documents in folders owned
     * by the named model record. Only submissions whose schedule_id equals field are affected.
     */
    fun deleteDocumentsForModel(realm: Realm, className: String, id: Int, field: Int) {
        // The name must match the ModelMap entry exactly, case included; an unknown name throws
        // IllegalArgumentException.
        val modelMap = realm.where<ModelMap>()
            .equalTo(ModelMap::name.name, className, Case.SENSITIVE).findFirstOrNull()
            ?: throw IllegalArgumentException("No ModelMap for name $className")
        val containingFolders = realm.where<DocumentFolder>()
            .equalTo(DocumentFolder::model_map_id.name, modelMap.id)
            .equalTo(DocumentFolder::model_id.name, id)
            .findAllAsList()
        val containingFolderIds = containingFolders.map { it.id }.toTypedArray()
        val sourceDocuments = realm.where<Document>()
            .`in`(Document::parent_folder_id.name, containingFolderIds)
            .findAllAsList()
        val sourceDocumentIds = sourceDocuments.map { it.id }.toTypedArray()
        val relatedSubmissions = realm.where<DocumentSubmission>()
            .`in`(DocumentSubmission::document_id.name, sourceDocumentIds)
            .equalTo(DocumentSubmission::schedule_id.name, field)
            .findAllAsList()
        // Each submission's annotations and form values are deleted before the submission itself.
        // The method opens no transaction, so the caller must already be in one.
        for (submission in relatedSubmissions) {
            realm.where<DocumentAnnotation>()
                .equalTo(DocumentAnnotation::submission_id.name, submission.id)
                .findAllAsList().forEach { it.delete(realm) }
            realm.where<DocumentFormValue>()
                .equalTo(DocumentFormValue::submission_id.name, submission.id)
                .findAllAsList().forEach { it.delete(realm) }
            submission.delete(realm)
        }
    }

    /**
     * Copies preserve-edit submissions, with their annotations and form values, from the nearest
     * earlier schedule of the same foreman or crew onto the given schedule.
     */
    fun carryOverFromPreviousSchedules(schedule: Schedule) {
        Log.d("DocumentCache", "Checking for submissions that need to be carried over")
        val realm = Realm.getDefaultInstance()

        // A transaction is opened only if none is active, and only a transaction opened here is
        // committed. This lets the method run inside a caller's transaction or on its own.
        var startedInTransaction = false
        if (!realm.isInTransaction) {
            realm.beginTransaction()
            startedInTransaction = true
        }

        // Get all the schedules for the same foreman or the same crew that have a date
        // older than the current schedule, newest first
        val candidateSchedules = realm.where<Schedule>()
            .beginGroup()
            .equalTo(Schedule::assigned_foreman.name, schedule.assigned_foreman)
            .or()
            .equalTo(Schedule::assigned_crew.name, schedule.assigned_crew)
            .endGroup()
            .lessThan(Schedule::date.name, schedule.date)
            .sort(
                arrayOf(Schedule::date.name, Schedule::id.name),
                arrayOf(Sort.DESCENDING, Sort.DESCENDING)
            )
            .findAllAsList()

        val documents = schedule.getAssociatedDocuments(realm)

        // For each document, only the newest earlier schedule that also has it is looked at,
        // because of the break at the end of the inner loop.
        for (document in documents) {
            for (sched in candidateSchedules) {
                val matchingDocument = sched.getAssociatedDocuments(realm).find { it.id == document.id }
                if (matchingDocument == null) continue

                // If that schedule was not submitted by the foreman, nothing is copied, and older
                // schedules are not tried either.
                if (sched.foreman_submitted) {
                    // Only bother if the document actually needs preserving edits/annotations
                    val documentsSchedule = realm.where<DocumentsSchedule>()
                        .equalTo(DocumentsSchedule::schedule_id.name, sched.id)
                        .equalTo(DocumentsSchedule::document_id.name, document.id)
                        .findFirstOrNull()
                    // A schedule-specific row overrides the document's own preserve_edits; the
                    // document value is used only when no row exists.
                    val preserveEdits =
                        documentsSchedule?.preserve_edits ?: document.preserve_edits
                    if (preserveEdits) {
                        val mostRecentSubmissions = realm.where<DocumentSubmission>()
                            .equalTo(DocumentSubmission::schedule_id.name, sched.id)
                            .equalTo(DocumentSubmission::document_id.name, document.id)
                            .findAllAsList()
                        for (submission in mostRecentSubmissions) {
                            // Only carry over submissions that preserve edits
                            if (!submission.preserve_edits) continue

                            // A submission with the same name on the current schedule
                            val existingSubmission = realm
                                .where<DocumentSubmission>()
                                .equalTo(DocumentSubmission::schedule_id.name, schedule.id)
                                .equalTo(DocumentSubmission::document_id.name, document.id)
                                .equalTo(DocumentSubmission::name.name, submission.name, Case.SENSITIVE)
                                .findFirstOrNull()

                            // Skip it if it was already carried over from this submission
                            if (
                                existingSubmission != null &&
                                existingSubmission.previous_version == submission.id
                            ) {
                                continue
                            }

                            // Add a postfix if a submission with this name already exists on this schedule
                            val name =
                                existingSubmission?.let { "${submission.name} (1)" } ?: submission.name

                            // previous_version is set to the source id, which is how the skip
                            // check above recognizes an earlier copy.
                            val newSubmission = DocumentSubmission(
                                schedule.id,
                                document.id,
                                submission.user_id,
                                name,
                                submission.preserve_edits,
                                submission.id,
                                false,
                                submission.submitted_instant_json
                            ).insert(realm)

                            // Copies are given the new submission's id, so the source's
                            // annotations stay attached to the source.
                            realm.where<DocumentAnnotation>()
                                .equalTo(DocumentAnnotation::submission_id.name, submission.id)
                                .findAllAsList().forEach { oldAnnot ->
                                    DocumentAnnotation(
                                        submission_id = newSubmission.id,
                                        object_id = oldAnnot.object_id,
                                        index = oldAnnot.index,
                                        form_field_name = oldAnnot.form_field_name,
                                        json = oldAnnot.json
                                    ).insert(realm)
                                }

                            realm.where<DocumentFormValue>()
                                .equalTo("submission_id", submission.id)
                                .findAllAsList()
                                .forEach {
                                    DocumentFormValue(
                                        submission_id = newSubmission.id,
                                        field_name = it.field_name,
                                        json = it.json,
                                        file_record_id = it.file_record_id
                                    ).insert(realm)
                                }
                        }
                    }
                }
                // Stops after the first earlier schedule that contains the document, whether or
                // not anything was copied.
                break
            }
        }

        // The Realm instance is closed even when the transaction belongs to the caller.
        if (startedInTransaction) realm.commitTransaction()
        realm.close()
    }

    /**
     * This pushes this schedule's preserve-edit submissions to the nearest later schedule that
     * shares each document. No transaction is opened here, so the caller must already be inside
     * one for the inserts to work. The realm reference opened here is closed at the end.
     */
    fun carryOverToNextSchedules(schedule: Schedule) {
        Log.d("DocumentCache", "Checking for next schedule(s) to carry submissions over to")
        val realm = Realm.getDefaultInstance()

        // Get all the schedules for the same foreman or the same crew that have a date
        // after the current schedule
        val candidateSchedules = realm.where<Schedule>()
            .greaterThan(Schedule::date.name, schedule.date)
            .beginGroup()
            .equalTo(Schedule::assigned_crew.name, schedule.assigned_crew)
            .or()
            .equalTo(Schedule::assigned_foreman.name, schedule.assigned_foreman)
            .endGroup()
            .sort(
                arrayOf(Schedule::date.name, Schedule::id.name),
                arrayOf(Sort.ASCENDING, Sort.ASCENDING)
            )
            .findAllAsList()

        val documents = schedule.getAssociatedDocuments(realm)

        for (document in documents) {
            // Only continue carrying over edits/annotations if the document needs to preserve them
            val documentsSchedule = realm.where<DocumentsSchedule>()
                .equalTo(DocumentsSchedule::schedule_id.name, schedule.id)
                .equalTo(DocumentsSchedule::document_id.name, document.id)
                .findFirstOrNull()
            val preserveEdits =
                documentsSchedule?.preserve_edits ?: document.preserve_edits
            // Here the preserve flag comes from this schedule's row, not the target's.
            if (!preserveEdits) continue

            // Only the first later schedule that contains the document receives copies; the break
            // at the end stops the loop.
            for (sched in candidateSchedules) {
                val matchingDocument =
                    sched.getAssociatedDocuments(realm).find { it.id == document.id }
                if (matchingDocument == null) continue

                // The submissions copied come from the current schedule, not from the target.
                val mostRecentSubmissions = realm.where<DocumentSubmission>()
                    .equalTo(DocumentSubmission::schedule_id.name, schedule.id)
                    .equalTo(DocumentSubmission::document_id.name, document.id)
                    .findAllAsList()
                for (submission in mostRecentSubmissions) {
                    // Only carry over submissions that preserve edits
                    if (!submission.preserve_edits) continue

                    // A submission with the same name on the target schedule
                    val existingSubmission =
                        realm.where<DocumentSubmission>()
                            .equalTo(
                                DocumentSubmission::schedule_id.name,
                                sched.id
                            )
                            .equalTo(
                                DocumentSubmission::document_id.name,
                                document.id
                            )
                            .equalTo(
                                DocumentSubmission::name.name,
                                submission.name,
                                Case.SENSITIVE
                            )
                            .findFirstOrNull()

                    // Skip it if it was already carried over from this submission
                    if (
                        existingSubmission != null &&
                        existingSubmission.previous_version == submission.id
                    ) {
                        continue
                    }

                    // Add a postfix if a submission with this name already exists on the target schedule
                    val name =
                        existingSubmission?.let { "${submission.name} (1)" } ?: submission.name

                    // Unlike carryOverFromPreviousSchedules, this copy is attached to the target
                    // schedule sched.
                    val newSubmission = DocumentSubmission(
                        sched.id,
                        document.id,
                        submission.user_id,
                        name,
                        submission.preserve_edits,
                        submission.id,
                        false,
                        submission.submitted_instant_json
                    ).insert(realm)

                    realm.where<DocumentAnnotation>().equalTo(
                        DocumentAnnotation::submission_id.name,
                        submission.id
                    ).findAllAsList().forEach { oldAnnot ->
                        DocumentAnnotation(
                            submission_id = newSubmission.id,
                            object_id = oldAnnot.object_id,
                            index = oldAnnot.index,
                            form_field_name = oldAnnot.form_field_name,
                            json = oldAnnot.json
                        ).insert(realm)
                    }

                    realm.where<DocumentFormValue>().equalTo(
                        "submission_id",
                        submission.id
                    ).findAllAsList().forEach { oldFormVal ->
                        DocumentFormValue(
                            submission_id = newSubmission.id,
                            field_name = oldFormVal.field_name,
                            json = oldFormVal.json,
                            file_record_id = oldFormVal.file_record_id
                        ).insert(realm)
                    }
                }
                break
            }
        }
        // Nothing is committed here; the inserts become permanent only when the caller's
        // transaction commits.
        realm.close()
    }

    /**
     * Uses a strict greater-than against the free space of the document's directory, so a document
     * exactly as large as the free space is refused.
     */
    fun hasSpaceFor(document: Document): Boolean {
        ensureParentDirs(document.file)

        val docDir = document.file.parent ?: return false
        return File(docDir).usableSpace > document.size
    }

    /**
     * Non-PDF files go to an external viewer. PDFs open in AlritorPdfActivity, locked when the
     * schedule or job is locked. Nothing happens if no schedule is selected or there is no
     * organization.
     */
    fun openDocument(
        activity: AlritorActivity,
        document: Document,
        submission: DocumentSubmission? = null,
        documentUserId: Int? = null,
        showValidation: Boolean = false
    ) {
        // A document still downloading shows a toast and does not open, even if a partial file
        // exists.
        if (isDownloading(document)) {
            ToastUtils.showToast(activity, R.string.document_is_downloading)
            return
        }

        if (!document.file.exists()) {
            ToastUtils.showToast(activity, R.string.document_not_exists)
            return
        }

        val absPath = getLocalPath(document.fs_key)

        Log.d("DocumentCache", "Opening document at $absPath")

        val docName = document.name
        val subName = submission?.name ?: "<null>"
        Log.d("DocumentCache", "document name: $docName; submission name: $subName")

        // Only the fs_key extension decides the path; the check ignores case, so ".PDF" also opens
        // internally.
        val isPdf = document.fs_key.lowercase(Locale.ROOT).endsWith(".pdf")
        if (!isPdf) {
            // External, open as file intent
            Log.d("DocumentCache", "Sending intent for external file to open document '${document.name}'")
            val extension = MimeTypeMap.getFileExtensionFromUrl(document.fs_key.lowercase(Locale.ROOT))
            // The MIME type may be null for an unknown extension, in which case the intent carries
            // only the URI.
            val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            val docUri = FileProvider.getUriForFile(
                appContext,
                appContext.packageName + ".fileprovider",
                document.file
            )
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(docUri, mime) // can't set uri and mime separately or one overwrites the other
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // required because we're starting it from the application context, not an activity
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                appContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no installed app can handle the file, the user gets a toast instead of a
                // crash.
                ToastUtils.showToast(activity, R.string.cannot_open_document)
            }
            return
        }
        // Internal, PDF Options

        val enabledTools = mutableListOf(
            AnnotationTool.INK,
            AnnotationTool.ERASER,
            AnnotationTool.SIGNATURE,
            AnnotationTool.NOTE
        )

        if (FeatureFlag.pdfMeasurementTools.value) {
            enabledTools.addAll(
                listOf(
                    AnnotationTool.MEASUREMENT_DISTANCE,
                    AnnotationTool.MEASUREMENT_PERIMETER,
                    AnnotationTool.MEASUREMENT_AREA_RECT,
                    AnnotationTool.MEASUREMENT_AREA_ELLIPSE,
                    AnnotationTool.MEASUREMENT_AREA_POLYGON,
                    AnnotationTool.MEASUREMENT_SCALE_CALIBRATION
                )
            )
        }

        // Autosave, undo, redo, copy-paste, printing, sharing, the document editor and signature
        // saving are all turned off, and signatures can only be drawn.
        val configurationBuilder = PdfActivityConfiguration.Builder(activity)
            .layout(R.layout.pdf_activity)
            .autosaveEnabled(false)
            .title(document.name)
            .enabledAnnotationTools(enabledTools)
            .signatureSavingStrategy(SignatureSavingStrategy.NEVER_SAVE)
            .disableDocumentInfoView()
            .disableDocumentEditor()
            .disableAnnotationList()
            .disableBookmarkEditing()
            .undoEnabled(false)
            .redoEnabled(false)
            .disableCopyPaste()
            .disablePrinting()
            .setEnabledShareFeatures(EnumSet.noneOf(ShareFeatures::class.java))
            .hideThumbnailGrid()
            .hideSettingsMenu()
            .hideNavigationButtons()
            .scrollOnEdgeTapEnabled(false)
            .setThumbnailBarMode(ThumbnailBarMode.THUMBNAIL_BAR_MODE_FLOATING)
            .signatureCreationModes(
                listOf(
                    SignatureCreationMode.DRAW
                )
            )
        if (FeatureFlag.pdfMeasurementTools.value) {
            configurationBuilder.setMeasurementToolsEnabled(true)
        }

        // This check comes after the viewer is configured. If there is no selected schedule or
        // organization, the method returns without a message.
        val schedule =
            AppState.selectedSchedule ?: return
        val organization = UserSession.organization ?: return

        // Returns the job and whether it is locked; either lock disables annotation and form
        // editing below.
        val (job, jobLocked) = document.lockedByJobStatus(schedule, activity.realm)
        val scheduleLocked = schedule.isScheduleLocked()
        val isLocked = scheduleLocked || jobLocked
        if (isLocked) {
            configurationBuilder.disableAnnotationEditing().disableFormEditing()
        }
        val configuration = configurationBuilder.build()

        // The extras pass the document, the schedule, the submission, the owner user, the lock
        // state and the GPS-tracking setting to the PDF activity. user_id uses the submission's
        // user when there is one.
        val intent = PdfActivityIntentBuilder.fromUri(activity, document.uri)
            .configuration(configuration)
            .activityClass(AlritorPdfActivity::class)
            .build()
            .putExtra("fs_key", document.fs_key)
            .putExtra("document_id", document.id)
            .putExtra("schedule_id", AppState.getSelectedScheduleId())
            .putExtra("submission_id", submission?.id)
            .putExtra("user_id", submission?.user_id ?: documentUserId)
            .putExtra("isLocked", isLocked)
            .putExtra("show_validation", showValidation)
            .putExtra("track_photo_location", organization.require_photo_gps_tracking)

        // A locked schedule shows a toast and still opens the document read-only. A locked job
        // opens it only from the dialog callback, so a null job opens nothing.
        if (scheduleLocked) {
            ToastUtils.showToast(activity, R.string.schedule_locked)
            activity.startActivity(intent)
        } else if (jobLocked) {
            job?.showNotEditableDialog(activity, activity.realm) { activity.startActivity(intent) }
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * Must run before any method that reads appContext.
     */
    fun setupCache(appContext: AlritorApplication) {
        this.appContext = appContext
    }

    /**
     * Returns the tracked DocumentDownload for this file if it is still alive. Otherwise it builds
     * a new one: finished if the file exists, pending if an id is stored, or idle with no status.
     * Each new download is tracked before it is returned.
     */
    fun getOrCreateDownload(
        document: Document
    ): DocumentDownload {
        val ref = DocumentCache.downloadRefs[document.file.path]
        ref?.get()?.let {
            return it
        }

        val dm = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // A file already on disk gets id 0 and a successful status, since there is no request to
        // watch.
        if (isDownloaded(document)) {
            val download = DocumentDownload(
                dm = dm,
                downloadId = 0L,
                file = document.file,
                initiallyFinished = true,
                initialStatus = DownloadManager.STATUS_SUCCESSFUL
            )
            DocumentCache.trackDownload(document, download)
            return download
        }

        // A download is already queued for this document
        DocumentCache.downloadIds[document.fs_key]?.let { downloadId ->
            val download = DocumentDownload(
                dm = dm,
                downloadId = downloadId,
                file = document.file,
                initiallyFinished = false,
                initialStatus = DownloadManager.STATUS_PENDING
            )
            DocumentCache.trackDownload(document, download)
            return download
        }

        // With no file and no stored id, the download starts with a null status; queueDownload
        // gives it an id and a watcher later.
        val download = DocumentDownload(
            dm = dm,
            downloadId = 0L,
            file = document.file,
            initiallyFinished = false,
            initialStatus = null
        )
        DocumentCache.trackDownload(document, download)
        return download
    }
}
