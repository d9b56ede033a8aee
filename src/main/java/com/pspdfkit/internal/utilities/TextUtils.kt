package com.pspdfkit.internal.utilities

import android.widget.TextView

/** The default length limit for the text. */
private const val DEFAULT_TEXT_LENGTH_LIMIT = 20

/** Sets the text to the TextView, cutting it off with "..." when it is longer than [DEFAULT_TEXT_LENGTH_LIMIT]. */
internal fun TextView.setTextWithFixedLength(text: String?) {
    // For example, 25 characters become the first 17 plus "...", which makes exactly 20. Text of
    // 20 or fewer characters is kept as it is.
    this.text =
        if (text!!.length > DEFAULT_TEXT_LENGTH_LIMIT) {
            text.substring(0, DEFAULT_TEXT_LENGTH_LIMIT - 3) + "..."
        } else {
            text
        }
}
