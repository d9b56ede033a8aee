package app.materials.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import com.alritor.crewtracksandroid.R

/** The add-materials row at the end of an editable materials list. */
@Composable
fun MaterialAmountsListItem(onAdd: () -> Unit, disabled: Boolean) {
    ButtonWithStringRes(
        onAdd, Modifier.fillMaxWidth().padding(24.dp), R.string.label_filter_add,
        color = ButtonColor.Green, enabled = !disabled,
    )
}

/** The divider closing an editable materials list. */
@Composable
fun MaterialsListDivider() = HorizontalDivider()
