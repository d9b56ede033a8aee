package com.pspdfkit.internal.views.forms.formatting

import android.text.InputFilter
import android.text.Spanned
import com.pspdfkit.forms.ComboBoxFormElement
import com.pspdfkit.internal.forms.executeKeystrokeEvent

/**
 * Input filter that uses the JavaScript Keystroke event script to validate the text field contents.
 *
 * @param formElement The `ComboBoxFormElement` interface that can be used to validate text that changes via this filter.
 */
internal class ComboBoxJavaScriptKeystrokeValidationInputFilter(private val formElement: ComboBoxFormElement) : InputFilter {

    /**
     * Validates the whole resulting value rather than just the inserted characters.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Take whatever subsequence we are filtering and manually insert it to the existing string to get whole new string value.
        val stringToInsert = source.subSequence(start, end).toString()
        // Example: dest "12", dstart 1, dend 1, insert "5" gives "152".
        val newValue = dest.toString().replaceRange(dstart, dend, stringToInsert)

        // Check if new value is valid.
        val acceptedValue: String? = formElement.executeKeystrokeEvent(newValue).component1()

        // Keep the change as it is (return null) if it was accepted unmodified
        if (acceptedValue != null) {

            // If we change the value force EditText to be updated
            if (acceptedValue != newValue) {
                // After storing the reformatted value the typed change is still undone here, since
                // the element's new text replaces the field contents.
                formElement.setCustomText(acceptedValue)
            } else {
                return null
            }
        }

        // Directly return dest.subSequence(dstart, dend) if the format is not valid
        // this will effectively revert the change that wasn't valid.
        return dest.subSequence(dstart, dend)
    }
}
