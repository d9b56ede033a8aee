/*
 * CloseLambda is one reusable no-argument callback that runs one of many UI close, click and
 * confirm actions, chosen by an integer kind. Its two untyped slots are cast inside invoke to
 * whatever that kind needs, so a mismatch between kind and arguments only shows up as a
 * ClassCastException when the callback fires. Most branches touch a dialog, fragment or Compose
 * state, and several mix Realm writes, navigation and analytics into the same step. Kind 14 builds
 * a kind 13 instance for its dialog button, so the two kinds depend on each other's argument
 * order.
 */
package app.camera

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import adapters.SubmissionAdapter
import app.dialog.AlertDialogBuilder
import app.analytics.AnalyticsLogger
import app.telrilor.TelriLorDataRow
import app.dialog.DialogButton
import app.dialog.DismissAction
import app.dialog.MessageDialogFragment
import app.dialog.PhotoPreviewDialog
import app.dialog.ScrollToLastPage
import app.dialog.SignatureDialog
import app.dialog.ValidationErrorsDialog
import ui.dialog.DialogExtensions
import app.documents.DocumentCache
import app.featureflags.AppState
import app.geofence.ClockOutGeofenceDialog
import app.geofence.GeofenceJobData
import app.jobs.ui.ShortcutDataRow
import app.pelvirio.JobData
import app.pelvirio.PelviRioDialog
import android.view.MenuItem
import app.theme.ButtonLabels
import app.navdrawer.ActivityRef
import app.navdrawer.NavigationDrawerData
import app.navdrawer.ScheduleViewModel
import app.notes.ui.JobNoteData
import app.notes.ui.ClickHandler
import app.photo.PhotoCache
import app.picker.JobPhaseMultiselectDialog
import app.schedule2.AllocationDialogFragment
import app.sync.Synchronizer
import app.ui.compose3.DocumentItemClickListener
import app.ui.compose3.FolderNode
import app.ui.compose3.NameSubmissionDialog
import app.ui.compose3.NodeType
import app.ui.compose4.showFormattedToast
import app.realm.findAllAsList
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Document
import com.alritor.crewtracksandroid.models.DocumentAnnotation
import com.alritor.crewtracksandroid.models.DocumentFormValue
import com.alritor.crewtracksandroid.models.DocumentSubmission
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.PhasesSchedule
import com.alritor.crewtracksandroid.models.unsynced.CustomValidationError
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError
import com.alritor.crewtracksandroid.ui.telriLor.TelriLorFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import androidx.compose.foundation.pager.PagerState
import io.realm.kotlin.oneOf
import io.realm.kotlin.where
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kinds 0 to 28 have their own branches, and every other value falls to the allocation branch at
 * the end. Construction checks nothing, so the pairing of kind with first and second must match
 * the casts below.
 */
class CloseLambda (val kind: Int, val first: Any?, val second: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = first as CameraState
                val activity = second as AppCompatActivity
                // Without a preview bitmap the click does nothing.
                state.previewBitmap?.let {
                    PhotoCache.openImageEditor(activity, it)
                }
            }
            1 -> {
                val fragment = first as TelriLorFragment
                val datum = second as TelriLorDataRow
                fragment.call(datum.phone)
            }
            2 -> {
                val dialog = first as PhotoPreviewDialog
                val photo = second as FileRecord
                // The index is taken before removal so the title at the same position can be
                // dropped. For example, photos [a,b,c] with titles [ta,tb,tc] and b removed give
                // index 1 and titles [ta,tc].
                val index = dialog.photos.value.indexOf(photo)
                val photos = dialog.photos.value.toMutableList()
                photos.remove(photo)
                dialog.photos.value = photos
                // Titles may be shorter than photos, and a title is removed only when one exists
                // at that position.
                if (dialog.titles.value.size > index) {
                    val titles = dialog.titles.value.toMutableList()
                    titles.removeAt(index)
                    dialog.titles.value = titles
                }
                // The listener receives the removed photo, not the page now shown.
                dialog.onPageSelected?.invoke(photo)
                // Removing the last photo closes the preview.
                if (dialog.photos.value.isEmpty())
                    dialog.dismiss()
            }
            3 -> {
                val coroutineScope = first as CoroutineScope
                val pagerState = second as PagerState
                // The scroll runs inside a coroutine on the caller's scope rather than directly in
                // invoke.
                coroutineScope.launch {
                    app.dialog.ScrollToLastPage(pagerState)()
                }
            }
            4 -> {
                // The discard action runs first, then the dialog closes.
                val discardAction = first as (() -> Unit)
                val dialog = second as SignatureDialog
                discardAction.invoke()
                dialog.dismiss()
            }
            5 -> {
                val dialog = second as SignatureDialog
                val cancelCallback = first as ((() -> Unit) -> Unit)?
                // the callback decides when the dialog gets dismissed
                if (cancelCallback != null)
                    // With no callback the dialog closes at once.
                    cancelCallback.invoke(DismissAction(dialog))
                else
                    dialog.dismiss()
            }
            // The order here is dismiss, then onDismiss, then navigation with the dialog's
            // activity. If the dialog or its activity is null, invoke returns before navigating.
            6 -> {
                val error = second as ShortcutValidationError
                (first as ValidationErrorsDialog?)?.dismiss()
                (first as ValidationErrorsDialog?)?.onDismiss?.invoke()
                error.navCallback.invoke((first as ValidationErrorsDialog?)?.activity ?: return)
            }
            // Unlike kind 6, onDismiss is not called here.
            7 -> {
                val error = second as DocumentValidationError.User
                (first as ValidationErrorsDialog?)?.dismiss()
                error.buttonDefinition.onClick.invoke((first as ValidationErrorsDialog?)?.activity ?: return)
            }
            // The button's onClick may be null, but the dialog is still always dismissed.
            8 -> {
                (first as DialogButton).onClick?.invoke()
                (second as ValidationErrorsDialog).dismiss()
            }
            // Here the order is reversed: the click runs before dismiss. With no activity, invoke
            // returns early and the dialog stays open.
            9 -> {
                val error = first as CustomValidationError
                error.buttonDefinition.onClick.invoke((second as ValidationErrorsDialog?)?.activity ?: return)
                (second as ValidationErrorsDialog?)?.dismiss()
            }
            // Forwards the tapped menu item to the handler.
            10 -> (first as (MenuItem) -> Unit).invoke(second as MenuItem)
            // A null item leaves the state unchanged, while a non-null item becomes its new value.
            11 -> (first as MenuItem?)?.run { (second as MutableState<MenuItem?>).value = this }
            12 -> {
                val fragment = first as DocumentContextMenuHandlerFragment
                val submission = second as DocumentSubmission
                // The annotations and form values carrying this submission's id are deleted before
                // the submission itself, all in one transaction.
                fragment.model.realm.run {
                    beginTransaction()
                    where<DocumentAnnotation>().equalTo("submission_id", submission.id).findAll().forEach { it.delete(this) }
                    where<DocumentFormValue>().equalTo("submission_id", submission.id).findAll().forEach { it.delete(this) }
                    submission.delete(this)
                    commitTransaction()
                }
            }
            // Opens the document with no submission, and also serves as the create-new button of
            // the submission list built in kind 14.
            13 -> DocumentCache.openDocument((first as DocumentListFragment).alritorActivity, second as Document)
            14 -> {
                val fragment = first as DocumentListFragment
                // The node is read from the State at click time, not at construction.
                val node = (second as State<FolderNode>).value
                when (node.type) {
                    // Up and folder nodes only change the folder shown by the model.
                    NodeType.Up, NodeType.Folder -> {
                        fragment.model.navigate(node)
                    }
                    NodeType.Document, NodeType.File -> {
                        val doc = node.requireModel() as Document
                        // The checks run in a fixed order: downloading, downloaded, room to
                        // download, otherwise out of space. Only the first match acts.
                        when {
                            DocumentCache.isDownloading(doc) -> showFormattedToast(fragment.alritorActivity, R.string.document_downloading_please_wait)
                            DocumentCache.isDownloaded(doc) -> {
                                // A null fileCount counts as 0 and opens the document directly.
                                // For example, fileCount 2 shows the submission list, and 0 opens
                                // the file.
                                if ((node.fileCount ?: 0) > 0) {
                                    val document = node.requireModel() as Document
                                    val subs = node.children.mapNotNull { it.model as? DocumentSubmission }
                                    // If none of the children are submissions, nothing opens even
                                    // though fileCount was positive.
                                    if (subs.isEmpty())
                                        return
                                    val adapter = SubmissionAdapter(fragment.alritorActivity, ArrayList(subs))
                                    val listener = DocumentItemClickListener(fragment, document)
                                    // With no selected schedule, the list dialog is never shown.
                                    val schedule = AppState.selectedSchedule ?: return
                                    // A locked schedule only changes the label of the create-new
                                    // button.
                                    val buttonText = if (schedule.isScheduleLocked)
                                        fragment.getString(R.string.document_submission_list_message_locked_schedule)
                                    else
                                        fragment.getString(R.string.document_submission_list_message)
                                    val dialog = AlertDialogBuilder(fragment.alritorActivity)
                                    val listView = dialog.listView
                                    dialog.setTitle(fragment.getString(R.string.choose_signed_document_to_open))
                                    dialog.subtitleView.text = document.name
                                    dialog.subtitleView.visibility = View.VISIBLE
                                    // 20dp converted to pixels
                                    val padding = (20 * dialog.context.resources.displayMetrics.density + 0.5f).toInt()
                                    dialog.contentLayout.setPadding(padding, padding, padding, padding)
                                    dialog.instructionsView.text = fragment.getString(R.string.document_submission_list_instructions)
                                    dialog.instructionsView.visibility = View.VISIBLE
                                    dialog.progressView.visibility = View.GONE
                                    listView.visibility = View.VISIBLE
                                    listView.adapter = adapter
                                    listView.onItemClickListener = listener
                                    val builder = dialog.setNeutralButton(fragment.getString(R.string.cancel))
                                    // The create-new button reuses kind 13 with the same fragment
                                    // and document.
                                    val createNew = CloseLambda(13, fragment, document)
                                    builder.positiveButton?.visibility = View.VISIBLE
                                    builder.button(builder.positiveButton, buttonText, R.color.white, R.color.green, createNew)
                                    // The list dialog fills the whole window.
                                    builder.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                    val progressView = builder.progressView
                                    val layoutParams = progressView.layoutParams
                                    // The progress view's height is forced to zero through its
                                    // layout params before the dialog is shown.
                                    layoutParams.height = 0
                                    progressView.layoutParams = layoutParams
                                    builder.show()
                                } else {
                                    DocumentCache.openDocument(fragment.alritorActivity, doc)
                                }
                            }
                            // A document not yet downloaded is queued only if there is room, and
                            // the user is told to wait. Otherwise a toast names the document that
                            // lacks space.
                            DocumentCache.hasSpaceFor(doc) -> {
                                DocumentCache.queueDownload(AppState.selectedSchedule, doc)
                                showFormattedToast(fragment.alritorActivity, R.string.document_downloading_please_wait)
                            }
                            else -> {
                                showFormattedToast(fragment.alritorActivity, R.string.document_lack_of_free_space, doc.name)
                            }
                        }
                    }
                    NodeType.Submission -> {
                        val submission = node.requireModel() as DocumentSubmission
                        // A submission node must sit under its document node, and a missing parent
                        // throws instead of guessing the document.
                        val parent: FolderNode = node.parent
                            ?: throw IllegalStateException("submission node w/o parent")
                        val doc = parent.requireModel() as Document
                        when {
                            DocumentCache.isDownloading(doc) -> showFormattedToast(fragment.alritorActivity, R.string.document_downloading_please_wait)
                            // This branch mirrors the document branch, but opens the parent
                            // document together with the chosen submission.
                            DocumentCache.isDownloaded(doc) -> DocumentCache.openDocument(fragment.alritorActivity, doc, submission)
                            DocumentCache.hasSpaceFor(doc) -> {
                                DocumentCache.queueDownload(AppState.selectedSchedule, doc)
                                showFormattedToast(fragment.alritorActivity, R.string.document_downloading_please_wait)
                            }
                            else -> {
                                showFormattedToast(fragment.alritorActivity, R.string.document_lack_of_free_space, doc.name)
                            }
                        }
                    }
                }
            }
            // The action runs first, then the naming dialog closes.
            15 -> {
                (first as () -> Unit).invoke()
                (second as NameSubmissionDialog).dismiss()
            }
            // Passes the text held at click time.
            16 -> (first as (String) -> Unit)((second as MutableState<String>).value)
            // When geofence data exists and geofencing is off, the return leaves invoke entirely,
            // so the dialog stays open. Null data or an enabled geofence goes on to dismiss and
            // start clocking.
            17 -> (second as State<GeofenceJobData?>).value?.run {
                if (!geofenceEnabled)
                    return
            }.also {
                (first as ClockOutGeofenceDialog).dismiss()
                (first as ClockOutGeofenceDialog).startClockProcess()
            }
            // Missing row args become an empty Bundle.
            18 -> {
                val fragment = first as JobDetailsFragment
                val row = second as ShortcutDataRow
                fragment.alritorActivity.setPage(row.navStringRes, row.args ?: Bundle())
            }
            // The phase schedules of the selected phases in the current schedule are deleted. If
            // every phase is selected, the job's documents are deleted as well. For example, 3
            // phases with 3 selected remove the documents too, while 2 selected remove only those
            // 2 phase schedules.
            19 -> {
                val fragment = first as JobDetailsFragment
                val onSuccess = second as () -> Unit
                val model = fragment.model
                model.jobDetails.value?.job?.id?.let { jobId ->
                    val phasesCount = model.phaseItems.value?.size ?: return@let
                    model.schedule?.let { schedule ->
                        val selectedPhaseIds = model.getSelectedPhases().map { it.phase.id }.toTypedArray()
                        // The query runs before the transaction begins, and the deletes happen
                        // inside it.
                        val phaseSchedules = (model.realm.where<PhasesSchedule>()
                                .equalTo("schedule_id", schedule.id)
                                .oneOf("phase_id", selectedPhaseIds)).findAllAsList()
                        model.realm.beginTransaction()
                        // every phase of the job is selected
                        if (selectedPhaseIds.size == phasesCount)
                            DocumentCache.deleteDocumentsForModel(model.realm, "Job", jobId, schedule.id)
                        phaseSchedules.forEach { it.delete(model.realm) }
                        model.realm.commitTransaction()
                    }
                }
                // Selection mode is toggled and onSuccess is called whether or not anything was
                // deleted.
                fragment.model.toggleSelectionMode()
                onSuccess()
            }
            // Opens the client page keyed by the customer id.
            20 -> {
                val fragment = second as JobDetailsFragment
                val customer = first as Customer
                val arguments = Bundle()
                arguments.putInt("customer_id", customer.id)
                fragment.alritorActivity.setPage(R.string.client_show_title, arguments)
            }
            // Opens the phase multiselect for the given job.
            21 -> {
                val fragment = first as JobDetailsFragment
                JobPhaseMultiselectDialog(fragment.alritorActivity, second as Job).show(fragment.alritorActivity)
            }
            22 -> {
                val fragment = first as PelviRioListFragment
                // Opens the dialog for the row's id, with null as its third argument.
                PelviRioDialog(fragment.alritorActivity, (second as JobData).id, null).show(fragment.alritorActivity)
            }
            // Shows a message dialog built from the given labels.
            23 -> (first as MiscInfoFragment).showDialog(MessageDialogFragment(second as ButtonLabels))
            // Requests coarse and fine location, and hands the page and the callback to
            // ClickHandler for the result.
            24 -> (first as NotesPage).launchPermissionRequest(
                arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"),
                ClickHandler(
                    first as NotesPage,
                    second as () -> Unit
                )
            )
            // Starts the note editor with a null note and the row's job.
            25 -> (first as NotesPage).editNote(null, (second as JobNoteData).job)
            // Forwards the State's current value to the handler.
            26 -> (first as (Any?) -> Unit)
                .invoke((second as State<Any?>).value)
            27 -> {
                val viewModel = first as ScheduleViewModel
                val dialog = second as DialogExtensions
                val dialogs = viewModel.dialogs.value
                // Kotlin's minus removes only the first matching dialog, and a null list becomes
                // an empty one.
                viewModel.dialogs.value = if (dialogs != null) dialogs - dialog else emptyList()
                // The dialog's tag names the analytics event, and "MissingClassName" is used when
                // the tag is null. Nothing is logged when analytics is null.
                val d = dialog.getTag()
                AnalyticsLogger.analytics?.run {
                    val bundle = Bundle()
                    bundle.putString("dialog_name", d ?: "MissingClassName")
                    logEvent("dialog_close", bundle)
                }
                // The Synchronizer is unlocked only for dialogs that dismiss on back press, and
                // others leave the lock as it is.
                if (dialog.shouldDismissOnBackPress()) {
                    Log.d("Synchronizer", "Synchronizer is being unlocked")
                    Synchronizer.locked.set(false)
                }
            }
            28 -> {
                // In schedule mode this returns to the previous global page, otherwise to the
                // previous schedule page. With no recorded page, nothing happens.
                val pageInfo = if ((first as NavigationDrawerData).inScheduleMode) {
                    (first as NavigationDrawerData).previousGlobalPage
                } else {
                    (first as NavigationDrawerData).previousSchedulePage
                } ?: return
                // The stored item is used only if it is a Bundle, otherwise an empty Bundle is
                // passed. The activity ref must be an AlritorActivity.
                val selectedItem = pageInfo.selectedItem as? Bundle
                (second as ActivityRef?)?.let {
                    (it as AlritorActivity).setPage(
                        pageInfo.pageRes,
                        selectedItem ?: Bundle()
                    )
                }
            }
            else -> {
                // Any kind outside 0 to 28 lands here. The seconds are assigned before dismiss,
                // and a null fragment skips both.
                val secondsAllocated = second as MutableIntState
                (first as AllocationDialogFragment?)?.assignSeconds(secondsAllocated.intValue)
                (first as AllocationDialogFragment?)?.dismiss()
            }
        }
    }
}
