package com.pspdfkit.internal.ui.documentinfo

import androidx.annotation.DrawableRes

/** One titled section of the document info screen, with its icon and items. */
internal class DocumentInfoGroup(
    val type: Type,
    val title: String,
    @DrawableRes var iconResourceId: Int,
    val items: List<DocumentInfoItem>,
) {
    enum class Type { CONTENT, CHANGES, SIZE }
}
