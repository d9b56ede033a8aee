package com.pspdfkit.internal.ui.dialog.stamps

import android.graphics.PointF
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.annotations.stamps.StampPickerItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Stamp picker view model used to hold the state of the stamp picker.
 */
internal class StampPickerViewmodel : ViewModel() {

    /**
     * Creates the view model with the appropriate arguments.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        /**
         * The factory ignores modelClass and extras, so it must only be used to request
         * StampPickerViewmodel; any other class would fail at the cast when the caller uses the
         * result.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // The unchecked cast is unchecked at runtime because of erasure, so a wrong
                // modelClass is not caught here.
                return StampPickerViewmodel() as T
            }
        }
    }

    /**
     * Internal state flow used to hold the state of the stamp picker.
     */
    private val _stampData = MutableStateFlow(StampData())

    /**
     * State flow containing the state of the stamp picker.
     */
    val stampData: StateFlow<StampData> = _stampData.asStateFlow()

    /**
     * Internal state flow used to hold the state of the custom stamp.
     */
    private val _customStamp = MutableStateFlow<StampPickerItem?>(null)

    /**
     * State flow containing the state of the custom stamp annotation.
     */
    val customStampAnnotation: StateFlow<StampPickerItem?> = _customStamp.asStateFlow()

    /**
     * Updates the state of the custom stamp annotation.
     */
    fun updateCustomStampAnnotation(item: StampPickerItem?) {
        // Null clears the custom stamp; StateFlow emits only when the new item differs by equals
        // from the current one.
        _customStamp.update { item }
    }

    /**
     * Updates the state of the stamp data.
     */
    fun updateStampData(data: StampData) {
        // Replaces the whole state, so any field set through the narrower updaters is lost unless
        // data already carries it.
        _stampData.update { data }
    }

    /**
     * Updates the stamp creator open state.
     */
    fun updateStampCreatorOpen(customStampCreatorOpen: Boolean) {
        // Copying the current value inside update keeps pageIndex, touchedPoint and other fields
        // set by concurrent callers instead of overwriting them.
        _stampData.update { it.copy(isCustomCreatorOpen = customStampCreatorOpen) }
    }

    /**
     * Updates the page index for the target page of the stamp.
     */
    fun updatePageIndex(index: Int) {
        _stampData.update { it.copy(pageIndex = index) }
    }

    /**
     * Updates the touched point for the stamp.
     */
    fun updateTouchedPoint(point: PointF?) {
        // Null is accepted and stored as is, clearing the touched point.
        _stampData.update { it.copy(touchedPoint = point) }
    }
}
