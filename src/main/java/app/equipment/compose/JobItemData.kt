/*
 * Holds the display data for one job item, plus a callback that shows the not-editable dialog in a
 * given context.
 */
package app.equipment.compose

import android.content.Context
import com.alritor.crewtracksandroid.models.Phase

data class JobItemData(val jobItemId: Int,
                   val jobTitle: String,
                   val jobItemTitle: String,
                   val jobItemCode: String,
                   val editableState: Phase.EditableState,
                   val showNotEditableDialog: (Context) -> Any)
