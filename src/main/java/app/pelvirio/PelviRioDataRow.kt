package app.pelvirio

import app.multiselect.MultiselectItem
import com.alritor.crewtracksandroid.models.PelviRio

/**
 * Selection is a mutable var inside a data class, so it takes part in equals and hashCode and can
 * change them.
 */
data class PelviRioDataRow(
    private val multiselectId: Int,
    private var isSelected: Boolean,
    val pelviRio: PelviRio,
    val signoffCreator: String
) : MultiselectItem {
    override fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    override fun isSelected(): Boolean {
        return isSelected
    }

    override fun getMultiselectId(): Int {
        return multiselectId
    }

}
