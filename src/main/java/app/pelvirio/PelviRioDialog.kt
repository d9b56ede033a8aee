/*
 * Backs the sign-off dialog for one job. It builds editable text rows from a layout, gives each
 * row and its delete button a shared tag, and joins the rows' texts with commas when they are read
 * back. canRemove decides whether a note may be removed by checking the current schedule, the
 * job's field editability and whether a signed PelviRio exists for jobId. Removed file ids are
 * collected in one list, and untyped caches are exposed under several alias names. binding and job
 * are lateinit and must be assigned before addRow, collectNotes or canRemove run.
 */
package app.pelvirio

import app.realm.equalTo
import app.util2.findFirstOrNull

import app.clocking.DismissLambda
import android.os.Handler
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import app.theme.ThemeColors
import callbacks.ControllerCallback
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.PelviRio
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Note
import controller.DialogController
import com.alritor.crewtracksandroid.databinding.DialogPelviRioBinding
import gestures.InputHandler
import host.ActivityHost
import host.HostMode
import interop.BindingView
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.where
import app.featureflags.AppState
import ui.dialog.DialogExtensions
import kotlin.math.roundToInt

/**
 * Dialog for a job's sign-off.
 */
class PelviRioDialog(val activity: AlritorActivity, val crewId: Int?, val jobId: Int?) : DialogExtensions()
{
    private val tag = "PelviRioDialog"
    lateinit var binding: DialogPelviRioBinding
    /**
     * Tag source for new rows. It only grows, so a deleted row's tag is never reused and a delete
     * click matches only its own row.
     */
    private var rowCount = 0
    private var snapShot: PelviRioSnapShot? = null
    lateinit var job: Job
    var editable = false
    /**
     * Opened when the dialog is constructed. getRealm swaps in a new default instance if this one
     * has been closed.
     */
    var realm: Realm = Realm.getDefaultInstance()
    val rowViews = ArrayList<View>()
    private var noteText = ""
    /**
     * These caches hold untyped values. The typed getters below cast some of them to ViewGroup, so
     * values stored there must be of that type.
     */
    private val rowViewCache = SparseArray<Any>()
    private val rowValueCache = SparseArray<Any>()
    private val rowLookup = HashMap<Any, Any>()
    private val fileViewCache = SparseArray<Any>()
    private val fileLookup = HashMap<Any, Any>()
    private val fileValueCache = SparseArray<Any>()
    /**
     * Filled by onRemove in call order, with no duplicate check. items and deletedPhotoIds expose
     * this same list.
     */
    private val removedFileIds = ArrayList<Int>()
    private val signatureViewCache = SparseArray<Any>()
    private val signatureValueCache = SparseArray<Any>()
    private val signatureLookup = HashMap<Any, Any>()

    // Holds the activity host and a message handler for this dialog
    val controller = DialogController(25, false).also { created ->
        val callback = ControllerCallback(created, 1)
        created.host = ActivityHost(activity)
        created.handler = Handler(callback)
        created.mode = HostMode.STANDARD
    }

    @JvmName("getOpenRealm")
    fun getRealm(): Realm {
        // Assigns the fresh instance back to the field, so later calls reuse it instead of opening
        // another.
        if (realm.isClosed) realm = Realm.getDefaultInstance()
        return realm
    }

    /**
     * Returns true only when a schedule is set, the note is non-null, the schedule is unlocked,
     * the job's field is editable for the schedule's local date, and no signed PelviRio matches
     * jobId. Any failed check leaves the result false. Field editability is evaluated even when
     * the note is null.
     */
    fun canRemove(note: PelviRioSnapShot_Note?): Boolean {
        val schedule: Schedule? = AppState.schedule
        var removable = false
        if (schedule != null) {
            val fieldEditable = job.isFieldEditable(schedule.dateForLocalTime, getRealm())
            if (note != null && !schedule.isScheduleLocked && fieldEditable) {
                val query: RealmQuery<PelviRio> = getRealm().where<PelviRio>()
                // A missing PelviRio yields null here, and that counts as removable.
                val signoff: PelviRio? = query.equalTo("jobId", jobId).findFirstOrNull()
                // Only removable while the job has no signed sign-off
                removable = signoff == null || !signoff.isSigned
            }
        }
        return removable
    }

    fun onRemove(record: FileRecord) {
        removedFileIds.add(record.id)
    }

    fun addRow(note: String) {
        val newView = View.inflate(activity, R.layout.job_signoff_note_row, null) as LinearLayout
        val editText = newView.findViewById<EditText>(R.id.job_signoff_note_edit)!!
        val deleteButton = newView.findViewById<ImageView>(R.id.job_signoff_note_delete_icon)!!

        editText.setText(note)


        // The row and its delete button share one tag so the click handler can find the row in
        // rowViews. With rowCount 2, both get tag 2 and rowCount then becomes 3.
        deleteButton.tag = rowCount
        newView.tag = rowCount
        deleteButton.setOnClickListener { clicked ->
            val row = rowViews.firstOrNull { it.tag == clicked.tag }
            if (row != null) {
                rowViews.remove(row)
                binding.rowsLayout.removeView(row)
            }
        }
        // editable is read only when the row is created, so changing it later leaves existing rows
        // as they are.
        if (!editable) {
            editText.isEnabled = false
            deleteButton.visibility = View.GONE
        }


        // rowViews and rowsLayout receive rows in the same order, and collectNotes reads them in
        // that order.
        rowViews.add(newView)
        binding.rowsLayout.addView(newView)
        rowCount++
    }

    /**
     * Skips rows with empty text and joins the rest with commas. Rows "a", "" and "b" give "a,b",
     * and no non-empty rows give an empty string. Commas inside a row's text are not escaped.
     */
    fun collectNotes(): String {
        var sb = StringBuilder()
        for (x in rowViews) {
            val editText = x.findViewById<EditText>(R.id.job_signoff_note_edit)!!
            if (TextUtils.isEmpty(editText.text.toString())) {
                // Do nothing
            } else {
                sb.append(editText.text.toString()).append(",")
            }
        }

        // Remove the last comma.
        if (sb.length > 0) sb.deleteCharAt(sb.length - 1)

        return sb.toString()
    }

    @Composable
    override fun layoutContent(width: Float, height: Float) {
        // The block passed to BindingView invokes DismissLambda with this dialog on the inflated
        // binding.
        BindingView(
            DialogPelviRioBinding::inflate,
            Modifier.pointerInput(Unit, InputHandler(3))
                .background(ThemeColors.dialogBackground)
                .fillMaxWidth()
        ) {
            DismissLambda(this@PelviRioDialog, 25).invoke(this)
        }
    }

    /** The names the dialog's listeners read these under. */
    val ctx: AlritorActivity get() = activity
    /**
     * These aliases have no backing state of their own; each one reads the same activity, flag or
     * collection as its source.
     */
    val ctActivity: AlritorActivity get() = activity
    val isEditable: Boolean get() = editable
    /** The id of the sign-off shown; null while a new one is being made. */
    val pelviRioId: Int? get() = jobId
    /** The ids of the files removed in this dialog (deleted when it is saved). */
    val items: List<Int> get() = removedFileIds
    /** The rows of the signer's e-mail addresses. */
    val emailLayouts: List<View> get() = rowViews
    /**
     * Reading this before any snapshot is assigned throws, because of the !! on the nullable
     * field.
     */
    var pelviRioSnapShot: PelviRioSnapShot
        get() = snapShot!!
        set(value) { snapShot = value }
    var pendingText: String
        get() = noteText
        set(value) { noteText = value }

    /** Adds a row for one more e-mail address, filled with [email] when given. */
    fun addEmailRow(email: String?) = addRow(email ?: "")

    /** The signer's e-mail addresses, joined with commas. */
    fun signatureData(): String = collectNotes()

    /** The summary rows' views and lists by id (PelviRioRemoveListener, the row initializers). */
    val phaseViews: SparseArray<Any> get() = rowViewCache
    /**
     * The cast is unchecked, so a non-ViewGroup value in rowValueCache fails only when an element
     * is read as a ViewGroup.
     */
    @Suppress("UNCHECKED_CAST")
    val phaseEquipmentLayouts: SparseArray<ViewGroup> get() = rowValueCache as SparseArray<ViewGroup>
    val equipmentViews: HashMap<Any, Any> get() = rowLookup
    val noteViews: SparseArray<Any> get() = fileViewCache
    val materialViews: HashMap<Any, Any> get() = fileLookup
    @Suppress("UNCHECKED_CAST")
    val phaseMaterialLayouts: SparseArray<ViewGroup> get() = fileValueCache as SparseArray<ViewGroup>
    val deletedPhotoIds: MutableList<Int> get() = removedFileIds
    val propertyGroupViews: SparseArray<Any> get() = signatureViewCache
    @Suppress("UNCHECKED_CAST")
    val propertyLayouts: SparseArray<ViewGroup> get() = signatureValueCache as SparseArray<ViewGroup>
    val propertyViews: HashMap<Any, Any> get() = signatureLookup
    /** The e-mail address rows (PelviRioRemoveListener's name). */
    val additionalRows: ArrayList<View> get() = rowViews
    /**
     * Delegates through addEmailRow to addRow, which turns a null address into an empty row.
     */
    fun addAdditionalRow(email: String?) = addEmailRow(email)

    override fun getTag(): String = tag

    /**
     * Returns 90% of the screen width, rounded, capped at 480. For example, 400 gives 360, and 600
     * gives 540, which is capped to 480.
     */
    override fun getContentAngle(screenWidth: Int): Int {
        return Math.min((screenWidth * 0.9).roundToInt(), 480)
    }
}
