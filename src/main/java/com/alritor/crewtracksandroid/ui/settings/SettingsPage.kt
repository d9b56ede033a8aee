package com.alritor.crewtracksandroid.ui.settings

import androidx.annotation.StringRes
import app.multiselect.MultiselectItem

/**
 * A single line item directing the user to another page of settings to configure when selected
 */
data class SettingsPage(
    override val multiselectId: Int,
    @StringRes val titleRes: Int,
    /** isSelected is a constructor property, so toggling it changes equals and hashCode. */
    override var isSelected: Boolean = false
) : MultiselectItem {
    val id get() = multiselectId

    val titleResId get() = titleRes

    val selected get() = isSelected

    val labelId get() = titleRes
}
