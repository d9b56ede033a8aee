/*
 * Implements one function object whose behaviour depends on an integer kind: kind 0 reacts to
 * flags that drive a signature view, kind 1 handles a choice from a list of job item statuses, and
 * any other kind handles a choice from a list of job statuses. The private primary constructor
 * holds eight untyped slots whose meaning changes with kind. The two secondary constructors fill
 * those slots, and invoke casts them back to the types its branch expects. A Compose MutableState
 * is shared with the caller; it is the save flag for kind 0 and receives the zero-based index of
 * the chosen status for the other kinds. The status branches either apply the choice, ask for
 * confirmation, or show a refusal dialog.
 */
package app.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import app.theme.ButtonLabels
import app.compat.DeferredCallbackRunnable
import app.dialog.AlertDialogBuilder
import app.widget.SignatureView2
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.Phase
import io.realm.RealmObject

/**
 * Shared callback: kind 0 handles the signature view updates, kind 1 a job item
 * status selection and any other kind a job status selection.
 */
class CallbackAdapter private constructor(
    private val kind: Int,
    private val payload: Any?,
    private val postOnMain: Boolean,
    private val onComplete: (Any?) -> Any?,
    private val target: Any?,
    private val selectedIdx: MutableState<Any?>,
    private val context: Any?,
    private val job: Any?,
) : (Any?) -> Any? {

    /**
     * Always builds kind 0. It stores onClear as the payload that invoke runs when a save is
     * requested, and puts the dialog and the three boolean states into the target, selectedIdx,
     * context and job slots. The unchecked cast only lets a MutableState<Boolean> sit in the
     * MutableState<Any?> slot.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        onClear: (() -> Unit)?,
        postOnMain: Boolean,
        onComplete: (Any?) -> Any?,
        dialog: SignatureDialog,
        shouldSaveSignature: MutableState<Boolean>,
        shouldClearSignature: MutableState<Boolean>,
        signatureIsValid: MutableState<Boolean>,
    ) : this(
        kind = 0,
        payload = onClear,
        postOnMain = postOnMain,
        onComplete = onComplete,
        target = dialog,
        selectedIdx = shouldSaveSignature as MutableState<Any?>,
        context = shouldClearSignature,
        job = signatureIsValid,
    )

    /**
     * The caller supplies kind, and invoke treats 1 as job item statuses and every other non-zero
     * value as job statuses. Passing 0 would send these objects through the signature casts, where
     * they throw ClassCastException. The confirmChange value is stored in the postOnMain slot and
     * serves as the confirmation flag in both status branches.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        statusDetails: List<*>,
        confirmChange: Boolean,
        activeStatus: RealmObject,
        context: Context,
        item: RealmObject,
        selection: MutableState<Int>,
        changeStatusCallback: (Any?) -> Any?,
        kind: Int,
    ) : this(
        kind = kind,
        payload = statusDetails,
        postOnMain = confirmChange,
        onComplete = changeStatusCallback,
        target = activeStatus,
        selectedIdx = selection as MutableState<Any?>,
        context = context,
        job = item,
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // For kind 0, arg must be the signature view, and each slot is cast back to the
                // type the signature constructor stored in it.
                val view = arg as SignatureView2
                val dialog = target as SignatureDialog
                val shouldSaveSignature = selectedIdx as MutableState<Boolean>
                val shouldClearSignature = context as MutableState<Boolean>
                val signatureIsValid = job as MutableState<Boolean>

                // The save request is consumed by resetting the flag before acting, so a later
                // invocation with unchanged state does not save a second time.
                if (shouldSaveSignature.value) {
                    shouldSaveSignature.value = false
                    (payload as (() -> Unit)?)?.invoke()
                    // When postOnMain is true, completion is queued on the main looper as a
                    // runnable that carries onComplete, the view and the dialog. Otherwise the
                    // bitmap goes to onComplete and the dialog is dismissed at once, on the
                    // calling thread.
                    if (postOnMain) {
                        Handler(Looper.getMainLooper()).post(
                            DeferredCallbackRunnable(4, onComplete, view, dialog)
                        )
                    } else {
                        onComplete.invoke(view.bitmap)
                        dialog.dismiss()
                    }
                }

                // The clear check runs after the save check in the same call. If both flags are
                // set, the signature is handed on first and wiped afterwards. Clearing also marks
                // the signature as invalid.
                if (shouldClearSignature.value) {
                    shouldClearSignature.value = false
                    signatureIsValid.value = false
                    // Resets the drawing state: the stroke path, last point and pending points are
                    // nulled, and the start position and pressure go back to zero.
                    view.path = null
                    view.lastPoint = null
                    view.pendingPoints = null
                    view.startX = 0.0F
                    view.startY = 0.0F
                    view.pressure = 0.0F
                    // Re-applies the view's current bounds through setBounds, so any work that
                    // setter does is repeated for the emptied drawing.
                    view.setBounds(
                        view.boundLeft,
                        view.boundTop,
                        view.boundRight,
                        view.boundBottom,
                    )
                    // postInvalidate only schedules a redraw and may be called from any thread.
                    view.postInvalidate()
                }
                // The signature branch always returns Unit, whatever the flags held.
                Unit
            }

            1 -> {
                // arg is an index into the status details list. An index outside the list throws
                // IndexOutOfBoundsException.
                val idx = arg as Int
                val details = (payload as List<JobItemStatus.Details>)[idx]
                val items = target as JobItemStatus
                val context = context as Context
                val parent = job as Phase

                when (details.statusState) {
                    JobItemStatus.State.SELECTABLE -> {
                        val itemList = postOnMain
                        val current = items

                        // The change is applied directly when confirmation is off or the chosen
                        // status is already current. Choosing the current status does nothing. Any
                        // other choice stores order minus one as the selection and passes the
                        // status to onComplete. For example, a status with order 3 sets the
                        // selection to 2.
                        if (!itemList || current.id == details.status.id) {
                            if (current.id != details.status.id) {
                                selectedIdx.value = details.status.order - 1
                                onComplete.invoke(details.status)
                            }
                        } else {
                            // The prompt text depends on whether the chosen status allows field
                            // access and field editing. The two strings take the status name and
                            // the phase name in opposite argument orders.
                            val action = if (
                                details.status.job_item_is_field_accessible &&
                                details.status.job_item_is_field_editable
                            ) {
                                context.getString(
                                    2131952063,
                                    details.statusName,
                                    parent.name,
                                )
                            } else {
                                context.getString(
                                    2131952066,
                                    parent.name,
                                    details.statusName,
                                )
                            }
                            // The selection is left unchanged while the dialog is open. A
                            // ClickHandler of kind 3 on the positive button receives the selection
                            // state, the details and onComplete.
                            val builder = AlertDialogBuilder(context)
                            builder.setTitle(context.getString(2131951791))
                            builder.setContentText(action)
                                .setNeutralButton(context.getString(2131951768))
                                .setPositiveButton(
                                    context.getString(2131951791),
                                    listener = ClickHandler(3, selectedIdx, details, onComplete),
                                )
                                .show()
                        }
                        // Every selectable choice returns true, whether it was applied, ignored as
                        // unchanged, or is still awaiting confirmation.
                        true
                    }

                    // A refusal dialog names the current item status, and false is returned.
                    // Neither the selection nor onComplete is touched.
                    JobItemStatus.State.CANNOT_LEAVE -> {
                        AlertDialogBuilder.create(
                            ButtonLabels(
                                context.getString(2131951776),
                                context.getString(2131951777, items.name),
                            ),
                            context,
                        ).show()
                        false
                    }

                    // Like the CANNOT_LEAVE case, but the message names the chosen status and uses
                    // a different title string.
                    JobItemStatus.State.ORDER_NOT_ALLOWED -> {
                        AlertDialogBuilder.create(
                            ButtonLabels(
                                context.getString(2131951778),
                                context.getString(
                                    2131951792,
                                    details.statusName,
                                ),
                            ),
                            context,
                        ).show()
                        false
                    }

                    // Shares its title string with ORDER_NOT_ALLOWED but uses a different message
                    // string for the chosen status, and it also returns false without changes.
                    JobItemStatus.State.CANNOT_SELECT -> {
                        AlertDialogBuilder.create(
                            ButtonLabels(
                                context.getString(2131951778),
                                context.getString(
                                    2131951779,
                                    details.statusName,
                                ),
                            ),
                            context,
                        ).show()
                        false
                    }
                }
            }

            else -> {
                // Mirrors kind 1 for job statuses. It differs in the job-level field flags, the
                // message strings, ClickHandler kind 4 and its use of the job's name.
                val idx = arg as Int
                val details = (payload as List<JobStatus.Details>)[idx]
                val status = target as JobStatus
                val context = context as Context
                val job = job as Job

                when (details.statusState) {
                    JobStatus.State.SELECTABLE -> {
                        val itemList = postOnMain
                        val current = status

                        // Uses the same rules as the item branch. Without confirmation, or when
                        // the choice is already current, the change is applied directly, and a new
                        // choice stores order minus one.
                        if (!itemList || current.id == details.status.id) {
                            if (current.id != details.status.id) {
                                selectedIdx.value = details.status.order - 1
                                onComplete.invoke(details.status)
                            }
                        } else {
                            val action = if (
                                details.status.job_is_field_accessible &&
                                details.status.job_is_field_editable
                            ) {
                                context.getString(
                                    2131952077,
                                    details.statusName,
                                    job.name,
                                )
                            } else {
                                context.getString(
                                    2131952080,
                                    job.name,
                                    details.statusName,
                                )
                            }
                            val builder = AlertDialogBuilder(context)
                            builder.setTitle(context.getString(2131951791))
                            builder.setContentText(action)
                                .setNeutralButton(context.getString(2131951768))
                                .setPositiveButton(
                                    context.getString(2131951791),
                                    listener = ClickHandler(4, selectedIdx, details, onComplete),
                                )
                                .show()
                        }
                        // True here as well means only that the status was selectable, not that
                        // the change has already happened.
                        true
                    }

                    // The message names the job's current status, and false is returned with
                    // nothing changed.
                    JobStatus.State.CANNOT_LEAVE -> {
                        AlertDialogBuilder.create(
                            ButtonLabels(
                                context.getString(2131951776),
                                context.getString(2131951777, status.name),
                            ),
                            context,
                        ).show()
                        false
                    }

                    // Returns false and names the chosen status, the same as the item branch's
                    // ORDER_NOT_ALLOWED case.
                    JobStatus.State.ORDER_NOT_ALLOWED -> {
                        AlertDialogBuilder.create(
                            ButtonLabels(
                                context.getString(2131951778),
                                context.getString(
                                    2131951792,
                                    details.statusName,
                                ),
                            ),
                            context,
                        ).show()
                        false
                    }

                    // Returns false after showing the same refusal text as the item branch's
                    // CANNOT_SELECT case.
                    JobStatus.State.CANNOT_SELECT -> {
                        AlertDialogBuilder.create(
                            ButtonLabels(
                                context.getString(2131951778),
                                context.getString(
                                    2131951779,
                                    details.statusName,
                                ),
                            ),
                            context,
                        ).show()
                        false
                    }
                }
            }
        }
    }
}
