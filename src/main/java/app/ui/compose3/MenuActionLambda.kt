/*
 * One Function0 class serves four unrelated click actions: document preserve-edits, notes photo
 * preview, timeclock employee removal and a string state update. Each secondary constructor stores
 * a classId from 0 to 3 and places its captured values into the shared untyped fields. invoke
 * casts those fields back according to classId, so the field types always match what the chosen
 * branch expects.
 */
package app.ui.compose3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dialog.PhotoPreviewDialog
import app.materials.ui.ActionDispatcher
import app.ui.callbacks.PhotoDialogCallback
import app.ui.compose.ButtonLabels
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.documents.DocumentContextMenuHandlerFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * The primary constructor is private, so classId can only be set together with the field types
 * that its branch casts to.
 */
class MenuActionLambda private constructor(
    val classId: Int,
    val `$fileItem`: Any,
    val `$currentItemHasData`: Any?,
    val `$captured`: Any,
    val `$menuExpanded`: Boolean,
) : Function0<Unit> {

    /**
     * classId 0: the fragment sits in `$fileItem`, the node in `$currentItemHasData`, and the
     * menu-open state in `$captured`.
     */
    constructor(
        `$menuExpanded`: Boolean,
        `$fileItem`: DocumentContextMenuHandlerFragment,
        `$currentItemHasData`: FolderNode,
        `$captured`: MutableState<Boolean>,
    ) : this(0, `$fileItem`, `$currentItemHasData`, `$captured`, `$menuExpanded`)

    /**
     * classId 1: the photo list goes in `$currentItemHasData` and the remembered index state in
     * `$captured`.
     */
    constructor(
        `$fileItem`: NotesPage,
        photos: List<*>,
        rememberedIndex: MutableState<Int>,
        `$menuExpanded`: Boolean,
    ) : this(1, `$fileItem`, photos, rememberedIndex, `$menuExpanded`)

    constructor(
        `$fileItem`: TimeclockFragment,
        `$menuExpanded`: Boolean,
        `$currentItemHasData`: Int?,
        `$captured`: String,
    ) : this(2, `$fileItem`, `$currentItemHasData`, `$captured`, `$menuExpanded`)

    /**
     * classId 3: the String is the value to write, and the Boolean state in `$captured` guards the
     * write.
     */
    constructor(
        `$menuExpanded`: Boolean,
        `$fileItem`: String,
        `$captured`: MutableState<Boolean>,
        `$currentItemHasData`: MutableState<String>,
    ) : this(3, `$fileItem`, `$currentItemHasData`, `$captured`, `$menuExpanded`)

    // classId tells which of the constructors above filled the captured values
    override fun invoke() {
        when (classId) {
            0 -> {
                val `$this_DropdownMenuContent` = `$fileItem` as DocumentContextMenuHandlerFragment
                val dokument = `$currentItemHasData` as FolderNode
                // The menu is closed before any branch runs, so it also closes when only a message
                // is shown.
                DocumentContextMenuHandlerFragment.setMenuExpanded(`$captured` as MutableState<Boolean>, false)
                // This Boolean is the has-data flag from DropdownMenuContent. With data, the
                // unlock message is shown. Without data but unlocked, the lock-document message is
                // shown. Only a locked node without data, for example hasData false and locked
                // true, reaches the handler.
                if (`$menuExpanded`) {
                    val alritorActivity = `$this_DropdownMenuContent`.alritorActivity
                    val labels = ButtonLabels(
                        `$this_DropdownMenuContent`.getString(R.string.ok),
                        `$this_DropdownMenuContent`.getString(
                            R.string.error_please_unlock_item,
                        ),
                    )
                    alritorActivity.showMessage(labels)
                } else if (!dokument.locked) {
                    val alritorActivity2 = `$this_DropdownMenuContent`.alritorActivity
                    val labels2 = ButtonLabels(
                        `$this_DropdownMenuContent`.getString(
                            R.string.alritor_preserve_document_edits,
                        ),
                        `$this_DropdownMenuContent`.getString(
                            R.string.error_please_lock_document_if_permitted,
                        ),
                    )
                    alritorActivity2.showMessage(labels2)
                } else {
                    DocumentContextMenuHandlerFragment.onPreserveEditsMenuItemClicked(
                        `$this_DropdownMenuContent`,
                        dokument,
                    )
                }
            }
            1 -> {
                val notesPage = `$fileItem` as NotesPage
                val `$this$documents` = `$currentItemHasData` as List<*>
                // The index is read when the click happens, so the dialog opens at the currently
                // remembered photo, not at the one captured when the action was built.
                val mutableState = `$captured` as State<Int>
                val photoPreviewDialog = PhotoPreviewDialog(
                    notesPage.alritorActivity,
                    `$this$documents`,
                    null,
                    mutableState.value,
                    `$menuExpanded`,
                    notesPage.getModel().flag.value == true,
                    null,
                    PhotoDialogCallback(notesPage, 28),
                    ActionDispatcher(notesPage, 4),
                    68,
                    null,
                )
                // The dialog is shown against the notes page's activity, which is also the
                // activity passed to its constructor.
                photoPreviewDialog.show(notesPage.alritorActivity)
            }
            2 -> {
                val `this$timeclockFragment` = `$fileItem` as TimeclockFragment
                val str = `$captured` as String
                // Every captured value is passed through unchanged; a null Int is handed on as
                // null.
                TimeclockFragment.prepareEmployeesForRemoval(
                    `this$timeclockFragment`,
                    `$menuExpanded`,
                    `$currentItemHasData` as Int?,
                    str,
                )
            }
            else -> {
                val str2 = `$fileItem` as String
                val mutableState2 = `$captured` as MutableState<Boolean>
                val mutableState3 = `$currentItemHasData` as MutableState<String>
                // The write is skipped only when both the state and the flag are true. Example:
                // state true and flag false still writes the string.
                if (!mutableState2.value || !`$menuExpanded`) {
                    mutableState3.value = str2
                }
            }
        }
    }
}
