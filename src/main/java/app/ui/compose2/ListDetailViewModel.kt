package app.ui.compose2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.multiselect.MultiselectItem
import app.multiselect.MultiselectHeaderViewModel
import kotlinx.coroutines.flow.StateFlow
import app.ui.compose.ScheduleViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A schedule page made of a list of rows and the detail of the selected row (ListDetailView).
 * Subclasses load the rows; selecting a row opens its detail, clearing the selection goes back.
 */
abstract class ListDetailViewModel<T : MultiselectItem> : ScheduleViewModel(), MultiselectHeaderViewModel {
    /** The rows of the list. */
    abstract fun rowsState(): LiveData<List<T>>

    /** The row whose detail is open; null shows the list. */
    abstract fun selectedItemState(): MutableStateFlow<T?>

    /** Whether rows are being picked for a group action instead of being opened. */
    val multiselectEnabled = MutableLiveData(false)

    /** The rows checked in multiselect mode, by multiselectId. */
    val multiselectSelections: MutableMap<Int, Boolean> = mutableMapOf()

    /** The row to open once the rows are loaded (a deep link, a restored selection). */
    var lastSelectedIndex: Int? = null

    /** The rows checked in multiselect mode. */
    fun selectedItems(): List<T> = rowsState().value.orEmpty().filter { multiselectSelections[it.multiselectId] == true }

    /** Checks or unchecks a row; checking the first one turns multiselect mode on. */
    fun toggleSelection(multiselectId: Int) {
        val checked = multiselectSelections[multiselectId] != true
        multiselectSelections[multiselectId] = checked
        rowsState().value?.firstOrNull { it.multiselectId == multiselectId }?.isSelected = checked
        if (!checked) allSelectedFlow.value = false
        if (checked && multiselectEnabled.value != true) multiselectEnabled.value = true
        refreshData()
    }

    /** Opens the detail of [item]. */
    @Suppress("UNCHECKED_CAST")
    open fun selectItem(item: MultiselectItem) {
        selectedItemState().value = item as T
    }

    /** Closes the detail (back from it). */
    fun clearSelection() {
        selectedItemState().value = null
        onSelectionCleared()
    }

    /** Called once the selection was cleared. */
    open fun onSelectionCleared() {}

    private val activeFlow = MutableStateFlow<Boolean?>(false)
    private val allSelectedFlow = MutableStateFlow<Boolean?>(false)

    /** The page header's view of multiselectEnabled. */
    override fun multiselectActive(): StateFlow<Boolean?> = activeFlow.also { it.value = multiselectEnabled.value }

    override fun allSelected(): StateFlow<Boolean?> = allSelectedFlow

    /** Turns multiselect mode on, or off with every row unchecked. */
    override fun toggleMultiselect() {
        val on = multiselectEnabled.value != true
        if (!on) {
            multiselectSelections.clear()
            rowsState().value?.forEach { it.isSelected = false }
            allSelectedFlow.value = false
        }
        multiselectEnabled.value = on
        activeFlow.value = on
        refreshData()
    }

    /** Checks every row, or unchecks them all when all are checked. */
    override fun toggleSelectAll() {
        val all = allSelectedFlow.value != true
        rowsState().value?.forEach { multiselectSelections[it.multiselectId] = all; it.isSelected = all }
        allSelectedFlow.value = all
        refreshData()
    }
}
