package com.pspdfkit.internal.views.forms.formatting

import android.text.InputFilter
import android.text.Spanned
import com.pspdfkit.datastructures.Range
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.internal.forms.executeKeystrokeEvent

/**
 * Input filter that uses the JavaScript Keystroke event script to validate the text field contents.
 *
 * @param formElement The TextFormElement interface that can be used to validate text that changes via this filter.
 */
internal class TextFieldJavaScriptKeystrokeValidationInputFilter(private val formElement: TextFormElement) : InputFilter {

    /**
     * Unlike the combo box filter, the keystroke script receives the old value, the inserted text
     * and the replaced range separately.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Take whatever subsequence we are filtering.
        val stringToInsert = source.subSequence(start, end).toString()

        // Keystroke has to be applied before any action related to the change of the value.
        val result = formElement.executeKeystrokeEvent(
            dest.toString(),
            stringToInsert,
            Range(dstart, dend - dstart),
            false
        )

        // Keep the change as it is (return null) if it was accepted unmodified.
        result.component1()?.let { acceptedValue ->
            // The value accepted by the keystroke action differs from the string we've initially obtained.
            if (acceptedValue != dest.replaceRange(dstart, dend, stringToInsert).toString()) {
                // If we change the value force EditText to be updated.
                formElement.setText(acceptedValue)
            } else {
                // Null keeps the user's edit as typed.
                return null
            }
        }

        // Directly return dest.subSequence(dstart, dend) if the format is not valid
        // this will effectively revert the change that wasn't valid.
        return dest.subSequence(dstart, dend)
    }
}
