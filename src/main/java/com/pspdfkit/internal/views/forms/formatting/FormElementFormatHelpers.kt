package com.pspdfkit.internal.views.forms.formatting

import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import android.text.InputType
import com.pspdfkit.forms.ComboBoxFormElement
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.forms.TextInputFormat
import com.pspdfkit.internal.forms.getInputFormat

/**
 * The exact string returned by Settings.Secure for the samsung numeric keyboard.
 */
const val SAMSUNG_KEYBOARD = "com.sec.android.inputmethod/.SamsungKeypad"

/**
 * For some reason default Samsung keyboard don't like to accept comma in numeric input fields.
 */
const val SAMSUNG_HONEYBOARD = "com.samsung.android.honeyboard/.service.HoneyBoardService"

/**
 * Combines spell-check, multiline, password and input-format flags into one InputType value.
 */
fun getBestInputType(formElement: TextFormElement, contentResolver: ContentResolver): Int {
    var androidInputFlags = getInputTypeForSpellCheck(formElement.isSpellCheckEnabled)

    if (formElement.isMultiLine) {
        androidInputFlags = androidInputFlags or InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }

    if (formElement.isPassword) {
        // Password fields never offer suggestions, even if spell check is enabled.
        androidInputFlags = androidInputFlags or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }

    return androidInputFlags or getInputTypeForInputFormat(formElement.inputFormat, contentResolver)
}

private fun getInputTypeForInputFormat(inputFormat: TextInputFormat, contentResolver: ContentResolver): Int {
    return when {
        // Checked before NUMBER so numeric fields fall back to a text keyboard when the active
        // keyboard would block the comma.
        isCommaNotSupported(inputFormat, contentResolver) -> {
            InputType.TYPE_CLASS_TEXT
        }
        // Decimal flag allows fractional numbers.
        inputFormat == TextInputFormat.NUMBER -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        else -> InputType.TYPE_CLASS_TEXT
    }
}

/**
 * Whether the default Samsung keyboard is active for a numeric field and won't accept a comma.
 */
fun isCommaNotSupported(inputFormat: TextInputFormat, contentResolver: ContentResolver): Boolean {
    // Only numeric fields are affected; every other format returns false without reading settings.
    return if (inputFormat == TextInputFormat.NUMBER) {
        val defaultImeId = Settings.Secure.getString(contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
        // The older Samsung keypad is only treated as unsupported below Android O; the HoneyBoard
        // keyboard counts on every version.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && SAMSUNG_KEYBOARD == defaultImeId) {
            true
        } else SAMSUNG_HONEYBOARD == defaultImeId
    } else {
        return false
    }
}

fun getBestInputType(formElement: ComboBoxFormElement, contentResolver: ContentResolver): Int {
    val androidInputFlags = getInputTypeForSpellCheck(formElement.isSpellCheckEnabled)
    return androidInputFlags or getInputTypeForInputFormat(formElement.getInputFormat(), contentResolver)
}

/**
 * Exactly one of auto-correct or no-suggestions is always set.
 */
private fun getInputTypeForSpellCheck(isSpellCheckEnabled: Boolean): Int {
    return if (isSpellCheckEnabled) {
        InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
    } else {
        InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}

/**
 * Converts PDF date format to Java date format.
 *
 * @param pdfDateFormat The date format as specified in the PDF.
 * @return The date format that can be understood by Java.
 */
fun convertPdfDateFormatToJavaDateFormat(pdfDateFormat: String): String {
    // PDF specification defines format types with the following letters:
    //
    // m → month
    //
    // M → minute
    //
    // This needs to be swapped, because the strings that specify format in java
    // use them in reverse:
    // M → month
    // m → minute
    return pdfDateFormat.map { character ->
        when (character) {
            'm' -> 'M'
            'M' -> 'm'
            else -> character
        }
    }.joinToString(separator = "")
        // There's one more difference. PDF format specifies the time string as hh:mm:ss tt at the end,
        // but java.util.SimpleDateFormat expects a.
        .replace("tt", "a")
}
