/*
 * Pairs a chosen material with its material type for the selection callback.
 */
package app.materials.ui

import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType

data class MaterialSelectionData(
    val material: Material,
    val type: MaterialType
)
