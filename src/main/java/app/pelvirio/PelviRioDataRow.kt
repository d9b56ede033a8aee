/*
 * Selectable list row for one PelviRio that implements MultiselectItem; signoff returns the same
 * object as pelviRio.
 */
package app.pelvirio

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.PelviRio

data class PelviRioDataRow(
    override val multiselectId: Int,
    override var isSelected: Boolean,
    val pelviRio: PelviRio,
    val signoffCreator: String
) : MultiselectItem {
    val signoff: PelviRio get() = pelviRio
}
