// Stand-in for the PDF SDK's internal colours of the custom stamp creator
// (com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerStyling); the defaults serve its preview.
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.graphics.Color
import android.graphics.drawable.Drawable

internal data class StampPickerStyling(
    val primaryColor: Int = Color.BLUE,
    val textColor: Int = Color.DKGRAY,
    val hintColor: Int = Color.GRAY,
    val customStampAcceptIconColor: Int = Color.WHITE,
    val customStampAcceptIconBackgroundColor: Int = Color.BLUE,
    val customStampAcceptIcon: Drawable? = null
) {
    /** The colours the stamp picker's theme sets. */
    constructor(helper: StampPickerStyleHelper) : this(
        helper.primaryColor,
        helper.textColor,
        helper.hintColor,
        helper.customStampAcceptIconColor,
        helper.customStampAcceptIconBackgroundColor,
        helper.customStampAcceptIcon
    )
}
