package header

import app.multiselect.MultiselectHeaderViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The header of a list without its own selection model; it keeps the two switches itself. */
class DefaultHeaderState(selectable: Boolean) : MultiselectHeaderViewModel {
    private val active = MutableStateFlow<Boolean?>(false)
    private val all = MutableStateFlow<Boolean?>(false)
    private val canSelect = selectable

    override fun multiselectActive(): StateFlow<Boolean?> = active
    override fun allSelected(): StateFlow<Boolean?> = all
    override fun toggleMultiselect() { if (canSelect) active.value = active.value != true }
    override fun toggleSelectAll() { if (canSelect) all.value = all.value != true }
}
