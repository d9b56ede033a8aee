package app.schedule2

import android.content.Context
import com.alritor.crewtracksandroid.models.Phase

/**
 * The dialog callback shows why the item cannot be edited (its editableState).
 */
data class JobItemData(
	val jobItemId: Int,
	val jobTitle: String,
	val jobItemTitle: String,
	val jobItemCode: String,
	val editableState: Phase.EditableState,
	val showNotEditableDialog: (Context) -> Unit,
)
