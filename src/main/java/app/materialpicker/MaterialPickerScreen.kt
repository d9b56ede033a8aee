package app.materialpicker

import app.picker.NavigationDirection
import com.alritor.crewtracksandroid.models.Material
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The material picker's screen; DismissLambda kind 12 reloads its [model] after a material is added. */
interface MaterialPickerScreen {
    val model: MaterialPickerModel
}

/** The material picker's state, as DismissLambda kind 12 reads it. */
interface MaterialPickerModel {
    var items: List<Material>
    /** Selection mode 0 picks one material. */
    val selectionMode: StateFlow<Int>
    val selectedIds: MutableList<Int>
    val selectedCount: MutableStateFlow<Int>
    fun loadItems(): List<Material>
    fun navigate(direction: NavigationDirection)
}
