package app.dialog

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import app.ui.compose.ComposeDialogFragment
import java.util.Locale

/**
 * A list to pick one item from, as a full dialog fragment: [title], a search field and the rows
 * whose label contains the search text (case ignored). Picking a row hands its id to
 * [onItemSelected]; unless that answers false, [onBackClicked] runs and the screen closes.
 */
class QuickSelectScreen(
    val title: String,
    val items: List<QuickSelectDialogItem>,
    val selectedId: Int?,
    val onBackClicked: (() -> Unit)? = null,
    val callback: (() -> Unit)? = null,
    val onItemSelected: (Int) -> Any?,
) : ComposeDialogFragment() {
    /** The framework's constructor when it brings the screen back (rotation, restored process). */
    constructor() : this("", emptyList(), null, onItemSelected = { null })

    /** Brought back by the framework, it has lost its items and handlers (they aren't saved), so it closes. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getModel(): ViewModel? = null

    @Composable
    override fun renderContent() = QuickSelectContent(title, items, selectedId) { item -> pick(item, onItemSelected, onBackClicked) { dismiss() } }
}

/** The same list over the page, as an in-page dialog (shown with show(SelectionState)). */
class QuickSelectDialog(
    val title: String,
    val items: List<QuickSelectDialogItem>,
    val selectedId: Int?,
    val onBackClicked: (() -> Unit)? = null,
    val callback: (() -> Unit)? = null,
    val onItemSelected: (Int) -> Any?,
) : ui.dialog.DialogExtensions() {

    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) =
        QuickSelectContent(title, items, selectedId) { item -> pick(item, onItemSelected, onBackClicked) { dismiss() } }

    override fun getTag(): String = "QuickSelectDialog"
}

/** A row without an id picks nothing; false from [onItemSelected] keeps the list open. */
private fun pick(item: QuickSelectDialogItem, onItemSelected: (Int) -> Any?, onBackClicked: (() -> Unit)?, close: () -> Unit) {
    val id = item.id ?: return
    if (onItemSelected(id) == false) return
    onBackClicked?.invoke()
    close()
}

@Composable
private fun QuickSelectContent(title: String, items: List<QuickSelectDialogItem>, selectedId: Int?, onItemSelected: (QuickSelectDialogItem) -> Unit) {
    val search = remember { mutableStateOf("") }
    val filteredItems = remember(items) { mutableStateOf(items) }
    Column {
        Text(text = title, fontSize = 18.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(20.dp))
        OutlinedTextField(
            value = search.value,
            onValueChange = { filter ->
                search.value = filter
                filteredItems.value = items.filter { it.label.lowercase(Locale.ROOT).contains(filter.lowercase(Locale.ROOT)) }
            },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        )
        LazyColumn {
            this.items(filteredItems.value.size) { index ->
                QuickSelectItemRow(filteredItems.value, onItemSelected, selectedId, filteredItems).Content(index)
            }
        }
    }
}
