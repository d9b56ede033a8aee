package app.schedule2

import com.alritor.crewtracksandroid.models.Phase

/**
 * The dialog callback receives the row's editableState when the item cannot be edited.
 */
data class JobItemData(
	val jobItemId: Int,
	val jobTitle: String,
	val jobItemTitle: String,
	val jobItemCode: String,
	val editableState: Phase.EditableState,
	val showNotEditableDialog: (Phase.EditableState) -> Unit,
)
