package app.multiselect

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The model behind a page's multiselect header: whether picking is on, and whether every row is picked. */
interface MultiselectHeaderViewModel {
    fun multiselectActive(): StateFlow<Boolean?>
    fun allSelected(): StateFlow<Boolean?>
    fun toggleMultiselect()
    fun toggleSelectAll()
}

/** The header's model in layout previews: picking off, nothing to pick. */
class PreviewMultiselectHeaderViewModel : MultiselectHeaderViewModel {
    private val active = MutableStateFlow<Boolean?>(false)
    private val all = MutableStateFlow<Boolean?>(false)
    override fun multiselectActive(): StateFlow<Boolean?> = active
    override fun allSelected(): StateFlow<Boolean?> = all
    override fun toggleMultiselect() { active.value = active.value != true }
    override fun toggleSelectAll() { all.value = all.value != true }
}
