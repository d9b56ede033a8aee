/*
 * Bundles one materials schedule entry with its material, the quantity used and a list of quantity
 * data. isSelected is mutable and picks the row background in MaterialsListItemContent.
 */
package app.materials.ui2

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialsSchedule

data class MaterialsScheduleDataRow(
    override val multiselectId: Int,
    override var isSelected: Boolean,
    val materialsSchedule: MaterialsSchedule,
    val material: Material,
    val quantityUsed: Double,
    val quantities: List<QuantityData>,
) : MultiselectItem
