// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.contentediting.ContentSpannableStringBuilder
// (the text that the content editing edit text builds itself from the engine's layout, told apart
// from typed text by its class).
package com.pspdfkit.internal.views.contentediting

import android.text.SpannableStringBuilder

internal class ContentSpannableStringBuilder : SpannableStringBuilder {
    constructor(text: CharSequence) : super(text)

    constructor(text: CharSequence, start: Int, end: Int) : super(text, start, end)
}
