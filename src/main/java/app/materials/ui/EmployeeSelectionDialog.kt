/*
 * Shows a dialog for picking one user, or several when multiple is set, from the users assigned to
 * the currently selected schedule. onAttach registers a change listener on the dialog's Realm and
 * loads those users on an IO coroutine into the data flow. layoutContent collects that flow, so
 * the list appears once loading finishes. onDetach removes the listener and closes the Realm
 * opened at construction, so each attach is expected to pair with a detach.
 */
package app.materials.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.compose.ItemSelectionContent
import ui.dialog.DialogExtensions
import app.featureflags.AppState
import app.realm.findAllAsList
import app.realm.equalTo
import app.picker.ChangeListener
import app.picker.EmployeeMultiselectConfig
import com.alritor.crewtracksandroid.models.SchedulesUser
import com.alritor.crewtracksandroid.models.User
import io.realm.Realm
import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmployeeSelectionDialog(
    private val activity: AppCompatActivity,
    val onCloseWithoutSelection: () -> Unit,
    val onSelection: (List<User>) -> Unit,
    private val multiple: Boolean = false
) :
    DialogExtensions() {
    /** The close-without-selection handler, as the shared close action (app.clocking.ItemSelectLambda) calls it. */
    val callback get() = onCloseWithoutSelection
    private val title = "EmployeeSelectionDialog"
    /**
     * Stays null until the background load finishes.
     */
    val data: MutableStateFlow<List<User>?> = MutableStateFlow(null)
    val addEnabled = MutableStateFlow(false)
    /**
     * Opened when the dialog is constructed and closed only in onDetach; it carries the
     * change-listener registration.
     */
    private val realm = Realm.getDefaultInstance()

    @Composable
    override fun layoutContent(width: Float, height: Float) {
        val data: List<User>? = this.data.collectAsState().value
        ItemSelectionContent(
            data,
            multiple,
            {
                // Dismisses first, then reports that no selection was made.
                dismiss()
                onCloseWithoutSelection()
            },
            { selected ->
                dismiss()
                onSelection(selected)
            },
            addEnabled.collectAsState().value,
            ::addItem
        )
    }

    override fun getTag() = title
    override fun getPaddingFor(width: Int) = SelectionPickers.shrink(width)

    override fun onDetach() {
        realm.removeChangeListener(realmListener)
        realm.close()
    }

    override fun onAttach() {
        realm.addChangeListener(realmListener)
        // Runs both queries off the main thread.
        scope.launch(Dispatchers.IO) {
            val scheduleId = AppState.selectedScheduleId

            // A separate instance is opened here because Realm instances are confined to the
            // thread that opened them; it is closed once both queries finish.
            val realm = Realm.getDefaultInstance()
            val allSchedulesUsers = realm.where<SchedulesUser>()
                .equalTo(SchedulesUser::schedule_id, scheduleId)
                .findAllAsList()

            // Collects the user ids linked to the schedule into an array for the in-query on User
            // ids.
            val idsOfUsersJobCompatible = allSchedulesUsers.map(SchedulesUser::user_id).toTypedArray()

            val usersCompatible = realm.where<User>()
                .`in`("id", idsOfUsersJobCompatible)
                .findAllAsList()
            realm.close()
            withContext(Dispatchers.Default) {
                // Publishing to data makes collectAsState recompose the dialog with the loaded
                // list.
                data.value = usersCompatible
            }
        }
    }

    /**
     * Property initializers run at construction, so the listener exists before onAttach uses it
     * even though it is declared later in the class.
     */
    private val realmListener = ChangeListener(this, 1)
    internal fun addItem() {
        // Returns without showing anything if the dialog has no lifecycle owner.
        EmployeeMultiselectConfig(activity).show(lifecycleOwner ?: return)
    }
}
