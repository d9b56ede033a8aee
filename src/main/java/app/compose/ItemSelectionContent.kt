package app.compose

import androidx.compose.runtime.Composable
import app.materials.ui.OneColumnContent2
import app.materials.ui.SelectionPickers
import com.alritor.crewtracksandroid.models.User

/**
 * The employee picker of EmployeeSelectionDialog: the schedule's users (null while loading), a close
 * button and, when [addEnabled], the add action that runs [onAdd].
 */
@Composable
fun ItemSelectionContent(
    users: List<User>?,
    multiple: Boolean,
    onClose: () -> Unit,
    onSelection: (List<User>) -> Unit,
    addEnabled: Boolean,
    onAdd: () -> Unit,
) {
    SelectionPickers.selectionDialog(2131953004, 2131951712, addEnabled, onAdd, onClose, OneColumnContent2(users, multiple, onSelection))
}
