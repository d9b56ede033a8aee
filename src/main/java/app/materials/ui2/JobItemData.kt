/*
 * Bundles a job item's id, job and item titles and code with a Phase editable state and a callback
 * that takes a Context.
 */
package app.materials.ui2

import android.content.Context
import com.alritor.crewtracksandroid.models.Phase

data class JobItemData(
    val jobItemId: Int,
    val jobTitle: String,
    val jobItemTitle: String,
    val jobItemCode: String,
    val editableState: Phase.EditableState,
    val showNotEditableDialog: (Context) -> Any
)
