package com.pspdfkit.internal.ui.documentinfo

import android.content.Context
import com.pspdfkit.R
import com.pspdfkit.document.PageBinding
import com.pspdfkit.internal.utilities.LocalizationUtils

/** The document's page binding (which edge pages are bound on), editable. */
internal class PageBindingDocumentInfoItem(
    context: Context,
    var currentPageBinding: PageBinding,
) : DocumentInfoItem(
    Type.PAGE_BINDING,
    LocalizationUtils.getString(context, R.string.pspdf__page_binding),
    "",
    true,
) {
    override fun getLabelValue(context: Context): String = LocalizationUtils.getString(
        context,
        when (currentPageBinding) {
            PageBinding.LEFT_EDGE -> R.string.pspdf__page_binding_left_edge
            PageBinding.RIGHT_EDGE -> R.string.pspdf__page_binding_right_edge
            else -> R.string.pspdf__page_binding_unknown
        },
    )

    override val isHidden: Boolean get() = currentPageBinding == PageBinding.UNKNOWN
}
