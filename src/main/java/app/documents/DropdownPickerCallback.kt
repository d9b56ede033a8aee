/*
 * Passes a value picked from a dropdown to the fillFormFields overload for its type. It also
 * passes the activity, model name and field index that were fixed when the callback was built.
 */
package app.documents

import app.materials.ui.EquipmentSelectionData
import app.materials.ui.JobSelectionData
import app.materials.ui.MaterialSelectionData

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.User

/**
 * The kind selects the expected value type. Kind 1 is a material type, 2 a material selection, 3 a
 * user, 4 a customer and 5 a job selection. Any other kind, negatives included, means an equipment
 * type.
 */
class DropdownPickerCallback(
    private val activity: AlritorPdfActivity,
    private val modelName: String,
    private val fieldIndex: Int,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // The value must match its kind. For example, kind 3 given a Customer throws a
        // ClassCastException before any field is filled.
        when (kind) {
            // kind 0 expects an EquipmentSelectionData.
            0 -> fillFormFields(activity, modelName, fieldIndex, value as EquipmentSelectionData)
            1 -> fillFormFields(activity, modelName, fieldIndex, value as MaterialType)
            2 -> fillFormFields(activity, modelName, fieldIndex, value as MaterialSelectionData)
            3 -> fillFormFields(activity, modelName, fieldIndex, value as User)
            4 -> fillFormFields(activity, modelName, fieldIndex, value as Customer)
            5 -> fillFormFields(activity, modelName, fieldIndex, value as JobSelectionData)
            else -> fillFormFields(activity, modelName, fieldIndex, value as EquipmentType)
        }
    }
}
