/*
 * Helpers that run form-element edits on the document's metadata scheduler as Rx Single or
 * Completable, read the element's FORM_CHANGED JavaScript action to infer an input format and its
 * quoted format string, and run keystroke events through the native form control. Choice elements
 * go through getContents, executeKeystrokeEvent and setContents in that order: the selection
 * becomes comma-joined labels, the script checks or rewrites them, and the result is mapped back
 * to indexes or custom text. With no document or with JavaScript disabled, a keystroke event
 * returns the input unchanged (text edits still apply the change).
 */
@file:JvmName("FormElementExtensions")

package com.pspdfkit.internal.forms

import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import com.pspdfkit.annotations.actions.JavaScriptAction
import com.pspdfkit.datastructures.Range
import com.pspdfkit.forms.CheckBoxFormElement
import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.ComboBoxFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.RadioButtonFormElement
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.forms.TextInputFormat
import com.pspdfkit.internal.jni.NativeTextRange
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Runs a block of code on the document's metadata scheduler.
 *
 * @param block Action to perform on the form element. The result of this action is emitted by the
 *              returned Single.
 */
internal fun <R : Any> FormElement.executeAsync(
    block: FormElement.() -> R
): Single<R> {
    // The scheduler comes from the owning document, so an element whose annotation is not attached
    // to one cannot run here.
    val internalDocument = annotation.internal.internalDocument

    return if (internalDocument == null) {
        Single.error(IllegalStateException("Can't set value to form elements that are not attached to a document!"))
    } else {
        // fromCallable defers the block until subscription, so nothing runs unless the returned
        // Single is subscribed.
        Single.fromCallable { block(this) }
            .subscribeOn(internalDocument.getMetadataScheduler(5))
    }
}

internal fun FormElement.executeAsyncCompletable(
    block: FormElement.() -> Unit
): Completable {
    val internalDocument = annotation.internal.internalDocument

    return if (internalDocument == null) {
        Completable.error(IllegalStateException("Can't set value to form elements that are not attached to a document!"))
    } else {
        Completable
            .fromAction { block(this) }
            .subscribeOn(internalDocument.getMetadataScheduler(5))
    }
}

internal fun FormElement.getInputFormat(): TextInputFormat {
    // Only prefixes are checked, so a script starting with AFNumber_Keystroke gives NUMBER
    // whatever its arguments.
    val formatActionString = javaScriptActionString ?: return TextInputFormat.NORMAL

    return when {
        formatActionString.startsWith("AFNumber_Keystroke") -> TextInputFormat.NUMBER
        formatActionString.startsWith("AFDate_Keystroke") -> TextInputFormat.DATE
        formatActionString.startsWith("AFTime_Keystroke") -> TextInputFormat.TIME
        else -> TextInputFormat.NORMAL
    }
}

/**
 * Retrieves the quoted format string passed to an AF*_Keystroke JavaScript call, if one exists.
 */
internal fun FormElement.getFormatString(): String? {
    // The greedy group takes everything between the first quote and the last quote-paren, e.g.
    // AFDate_Keystroke("mm/dd/yyyy") yields mm/dd/yyyy.
    val additionalActionString = javaScriptActionString ?: return null
    // Use a regex match group to extract the quoted argument of an AFXXX_Keystroke() call.
    val matchResult = "AF\\w+_Keystroke.*\\(\"(.*)\"\\)".toRegex().find(additionalActionString)

    // If the regex didn't yield a result, the string probably isn't an AF format action.
    return matchResult?.groupValues?.get(1)
}

internal val FormElement.javaScriptActionString: String?
    get() {
        // The annotation's own FORM_CHANGED action wins; the field's action is consulted only when
        // the annotation has no JavaScript action, and non-JavaScript actions count as absent.
        val additionalAction = annotation.internal
            .getAdditionalAction(AnnotationTriggerEvent.FORM_CHANGED) as? JavaScriptAction
            ?: (formField.getAdditionalAction(AnnotationTriggerEvent.FORM_CHANGED) as? JavaScriptAction)
            ?: return null
        return additionalAction.script
    }

internal fun TextFormElement.setTextAsync(text: String): Single<Boolean> {
    return executeAsync { setText(text) }
}

internal fun RadioButtonFormElement.selectAsync(): Single<Boolean> {
    return executeAsync { select() }
}

internal fun CheckBoxFormElement.toggleSelectionAsync(): Single<Boolean> {
    return executeAsync { toggleSelection() }
}

internal fun ComboBoxFormElement.setCustomValueAsync(customValue: String?): Single<Boolean> {
    return executeAsync {
        // The returned true reflects only that the custom text was accepted, not whether the
        // keystroke script later rewrote or rejected it.
        if (setCustomText(customValue)) {
            executeKeystrokeEventAndUpdateContents()
            true
        } else {
            false
        }
    }
}

internal fun ChoiceFormElement.setSelectedIndexesAsync(selectedIndexes: List<Int>): Completable {
    return executeAsyncCompletable {
        // Indexes must be set first because the keystroke event reads its input from the current
        // selection.
        setSelectedIndexes(selectedIndexes)
        executeKeystrokeEventAndUpdateContents()
    }
}

internal fun ChoiceFormElement.executeKeystrokeEventAndUpdateContents() {
    val contents = getContents()
    val (value, error) = executeKeystrokeEvent(contents)
    // On a script error the selection stays as set and is not reverted.
    if (error == null) {
        // Set the result to the value.
        this.setContents(value)
    }
}

internal fun ChoiceFormElement.executeKeystrokeEvent(
    contents: String
): KeystrokeEventResult {
    val internalDocument = annotation.internal.internalDocument
    return if (internalDocument == null || !internalDocument.javaScriptProvider.isJavaScriptEnabled) {
        KeystrokeEventResult(value = contents, error = null)
    } else {
        val result = formField.internal.nativeFormControl.executeKeystrokeEventForComboOrListFields(contents)
        when {
            // A false rc with no error object yields both value and error null, which makes
            // executeKeystrokeEventAndUpdateContents call setContents(null) and clear the
            // selection.
            result.error != null || result.event?.rc == false -> KeystrokeEventResult(
                value = null,
                error = result.error?.message
            )
            else -> KeystrokeEventResult(
                value = result.value?.stringValue,
                error = null
            )
        }
    }
}

internal fun TextFormElement.executeKeystrokeEvent(
    contents: String,
    change: String,
    range: Range,
    isFinal: Boolean
): KeystrokeEventResult {
    val internalDocument = annotation.internal.internalDocument
    return if (internalDocument == null || !internalDocument.javaScriptProvider.isJavaScriptEnabled) {
        // The change is spliced over the range, e.g. contents "abcd", range 1 to 3, change "X"
        // gives "aXd".
        KeystrokeEventResult(
            value = contents.replaceRange(
                range.startPosition,
                range.endPosition,
                change
            ).toString(),
            error = null
        )
    } else {
        // The native range is built from start and length rather than start and end.
        val textRange =
            NativeTextRange(range.startPosition, range.length, arrayListOf(), arrayListOf())
        val result =
            formField.internal.nativeFormControl.executeKeystrokeEventForTextSelection(contents, change, textRange, isFinal)

        when {
            result.error != null || result.event?.rc == false -> KeystrokeEventResult(
                value = null,
                error = result.error?.message
            )
            else -> KeystrokeEventResult(
                value = result.value?.stringValue,
                error = null
            )
        }
    }
}

private fun ChoiceFormElement.getOptionIndex(option: String): Int {
    // Labels must match exactly; -1 means no option has that label.
    return options.indexOfFirst { it.label == option }
}

private fun ChoiceFormElement.isOption(option: String): Boolean {
    return getOptionIndex(option) >= 0
}

internal fun ChoiceFormElement.getContents(): String {
    return when (this) {
        is ComboBoxFormElement -> customText ?: selectedIndexes.joinToString(",") {
            options[it].label
        }
        else -> selectedIndexes.joinToString(",") { options[it].label }
    }
}

internal fun ChoiceFormElement.setContents(contents: String?) {
    if (contents == null) {
        if (this is ComboBoxFormElement) {
            setCustomText(null)
        }
        // Null clears both the custom text and the selection.
        selectedIndexes = emptyList()
    } else {
        // The whole string is tried first so a label that itself contains a comma still maps to
        // one index.
        val index = getOptionIndex(contents)
        if (index >= 0) {
            selectedIndexes = listOf(index)
        } else {
            val optionsForValue = contents.split(",")
            // If any part is unknown, combo boxes take the whole string as custom text and other
            // choice elements are left unchanged.
            if (optionsForValue.any { !isOption(it) }) {
                // Trying to set value which doesn't exist in the list, this is ok in terms of the JS API.
                if (this is ComboBoxFormElement) {
                    setCustomText(contents)
                }
            } else {
                // Every part is a known label here, e.g. "A,C" becomes [0, 2].
                selectedIndexes = optionsForValue.map { getOptionIndex(it) }
            }
        }
    }
}
