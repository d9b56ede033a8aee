package com.pspdfkit.internal.ui.documentinfo

import android.content.Context

/** One labelled value of the document info screen; editable ones can be changed by the user. */
internal open class DocumentInfoItem(
    val type: Type,
    val label: String,
    var value: String,
    val isEditable: Boolean,
) {
    enum class Type {
        TITLE, AUTHOR, SUBJECT, PAGE_BINDING, KEYWORDS,
        CREATION_DATE, MODIFICATION_DATE, CREATOR, PRODUCER,
        NUMBER_OF_PAGES, FILE_SIZE,
    }

    /** The value as shown. */
    open fun getLabelValue(context: Context): String = value

    /** An item without a value is not shown outside editing. */
    open val isHidden: Boolean get() = value.isEmpty()
}
