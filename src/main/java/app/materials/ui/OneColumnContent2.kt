/*
 * Builds column content that lists users by display name in a selection picker and fills the
 * remaining column height through a weight of one. Each pick reaches onSelection as a one-element
 * list.
 */
package app.materials.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.models.User
import app.selection.SelectionItem

/**
 * A null user list is passed through to the picker as null; the remembered wrapper is rebuilt only
 * when onSelection changes.
 */
fun OneColumnContent2(
    itemList: List<User>?,
    multiple: Boolean,
    onSelection: (List<User>) -> Unit
): @Composable ColumnScope.() -> Unit = {
    val placeholder = stringResource(2131952369)
    val onItemsSelected = remember(onSelection) {
        { selected: List<User> -> onSelection(selected) }
    }
    SelectionPickers.itemList(
        itemList?.map { SelectionItem(it, it.display_name, null) },
        multiple,
        2131951951,
        placeholder,
        { picked -> onItemsSelected(listOf(picked.value as User)) },
        false,
        Modifier.weight(1.0f)
    )
}
