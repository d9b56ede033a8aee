package app.multiselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.sync.Synchronizer
import app.ui.compose.ScheduleViewModel
import com.alritor.crewtracksandroid.models.Schedule

/**
 * Base of the schedule pages whose rows ([MultiselectItem]) can be checked for a group action
 * (timeclock board, shift list). Subclasses load their rows in [loadData].
 */
abstract class MultiselectViewModel<T : MultiselectItem> : ScheduleViewModel(), MultiselectHeaderViewModel {
    /** Whether rows are being checked for a group action. */
    val multiSelectMode = MutableLiveData(false)

    /** The checked rows, by multiselectId; kept across reloads. */
    val selections: MutableMap<Int, Boolean> = mutableMapOf()
    val selectedIds: MutableMap<Int, Boolean> get() = selections

    /** True while the device has no connection (Synchronizer.isOffline), read at each load. */
    val isOffline = MutableLiveData(false)

    private val noRows = MutableLiveData<List<T>>(emptyList())

    /** The rows of the page; pages without a list have none. */
    open fun timelogStateLiveData(): LiveData<out List<T>> = noRows

    /** Loads the page's rows from Realm. */
    open fun loadData() {}

    override fun refreshData() {
        isOffline.value = Synchronizer.isOffline()
        refresh()
    }

    open fun refresh() = loadData()

    /** The schedule the page's clock events are bound to. */
    val dateBoundCurrentSchedule: Schedule?
        get() = schedule

    val shiftEntries: List<T> get() = timelogStateLiveData().value.orEmpty()

    fun currentRows(): List<T> = shiftEntries

    fun selectedRows(): List<T> = shiftEntries.filter { selections[it.multiselectId] == true }

    fun isSelectionEmpty(): Boolean = selectedRows().isEmpty()

    /** Checks or unchecks a row; checking one turns multiselect mode on. */
    fun toggleSelection(multiselectId: Int) {
        val checked = selections[multiselectId] != true
        selections[multiselectId] = checked
        if (checked && multiSelectMode.value != true) multiSelectMode.value = true
        activeFlow.value = multiSelectMode.value
        allSelectedFlow.value = shiftEntries.isNotEmpty() && shiftEntries.all { selections[it.multiselectId] == true }
        onSelectionChanged()
        // after a page's reload, so its new rows differ from those it holds and it redraws
        shiftEntries.firstOrNull { it.multiselectId == multiselectId }?.isSelected = checked
    }

    private val activeFlow = MutableStateFlow<Boolean?>(false)
    private val allSelectedFlow = MutableStateFlow<Boolean?>(false)

    override fun multiselectActive(): StateFlow<Boolean?> = activeFlow

    override fun allSelected(): StateFlow<Boolean?> = allSelectedFlow

    override fun toggleMultiselect() {
        if (multiSelectMode.value == true) exitSelectMode() else multiSelectMode.value = true
        activeFlow.value = multiSelectMode.value
    }

    override fun toggleSelectAll() {
        val all = allSelectedFlow.value != true
        shiftEntries.forEach { selections[it.multiselectId] = all; it.isSelected = all }
        allSelectedFlow.value = all
        onSelectionChanged()
    }

    /** Leaves multiselect mode and unchecks every row. */
    fun exitSelectMode() {
        selections.clear()
        shiftEntries.forEach { it.isSelected = false }
        multiSelectMode.value = false
        activeFlow.value = false
        allSelectedFlow.value = false
        onSelectionChanged()
    }

    /** Called after the checked rows changed. */
    open fun onSelectionChanged() {}
}
