/*
 * Bundles the material, job and job item (a Phase) that one amounts dialog shows.
 */
package app.materials.ui2

import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.Phase

data class MaterialAmountsDialogData(
    val material: Material,
    val job: Job,
    val jobItem: Phase
)
