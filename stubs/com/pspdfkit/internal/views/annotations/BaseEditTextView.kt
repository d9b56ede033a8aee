// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.BaseEditTextView
// (the edit text under the page's text annotation views; it reports text changes and asks its
// listener to scroll to the edited rect).
package com.pspdfkit.internal.views.annotations

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import androidx.appcompat.widget.AppCompatEditText

open class BaseEditTextView(context: Context) : AppCompatEditText(context) {
    /** The page side of an edit text view. */
    interface EditTextViewListener {
        /** True while a selection is being replaced by another one. */
        val isReselecting: Boolean

        fun onScrollTo(pdfRect: RectF)

        fun onTextChange(text: String)
    }

    private var textViewListener: EditTextViewListener? = null

    fun setEditTextViewListener(listener: EditTextViewListener?) {
        textViewListener = listener
    }

    /** The page view moved or zoomed: [pdfToViewMatrix] maps page points to view pixels. */
    open fun onPageViewUpdated(pdfToViewMatrix: Matrix, currentZoomScale: Float) {}

    /** The edited box on the page, in PDF points. */
    open fun getBoundingBox(): RectF = RectF()

    /** Public, so that a subclass that watches its own text (a TextWatcher) answers with these two. */
    open fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    public override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // The super constructor calls this before the listener field exists.
        @Suppress("SENSELESS_COMPARISON")
        if (textViewListener != null) textViewListener?.onTextChange(text?.toString() ?: "")
    }
}
