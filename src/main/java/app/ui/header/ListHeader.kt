package app.ui.header

import androidx.compose.runtime.Composable
import app.multiselect.MultiselectHeaderViewModel
import app.multiselect.MultiselectSection
import app.theme.ButtonLabels

/** A list page's multiselect header; mainText explains why picking is off when it is. */
@Composable
fun ListHeader(model: MultiselectHeaderViewModel, selectable: Boolean, mainText: ButtonLabels) =
    MultiselectSection.showSection(model, selectable, labels = mainText)
