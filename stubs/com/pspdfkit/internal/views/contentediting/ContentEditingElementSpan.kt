// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.contentediting.ContentEditingElementSpan
// (the span that marks one layout element of a text block in its edit text; the stand-in draws nothing).
package com.pspdfkit.internal.views.contentediting

import android.widget.EditText

internal class ContentEditingElementSpan(val editText: EditText)
