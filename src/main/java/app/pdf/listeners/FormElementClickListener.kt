/*
 * Handles taps on PDF form elements. A push button whose script calls buttonImportIcon opens the
 * activity's photo context menu, and a text field with a dropdown code opens a value picker.
 * Returning true consumes the tap, and returning false leaves it to the default form handling. In
 * intercept mode, buttons and text fields skip their handling but the tap is still consumed. Other
 * element types always return false.
 */
package app.pdf.listeners

import android.app.AlertDialog
import app.documents.launchDropdownValuePicker
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorPdfActivity
import com.pspdfkit.annotations.actions.JavaScriptAction
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.PushButtonFormElement
import com.pspdfkit.forms.TextFormElement
import com.pspdfkit.ui.special_mode.manager.FormManager

class FormElementClickListener(private val activity: AlritorPdfActivity) :
    FormManager.OnFormElementClickedListener {
    override fun onFormElementClicked(formElement: FormElement): Boolean {
        // This is set before any branch runs, so it stays true even when the method later returns
        // false.
        activity.processingTouchDownEvent = true
        when (formElement) {
            is PushButtonFormElement -> {
                // Only handle the image selection for a JavaScript import icon action when not in intercept mode
                if (!activity.interceptMode) {
                    val action = formElement.annotation.action
                    if (action !is JavaScriptAction) {
                        return false
                    }
                    // Only buttons whose JavaScript action calls buttonImportIcon are taken over.
                    // Buttons with no action or another script keep their normal behaviour.
                    if (!action.script.contains("event.target.buttonImportIcon()")) {
                        return false
                    }

                    // The name is trimmed first, so a name such as "photo_af_image " still passes.
                    // Any other name shows an alert, and the tap counts as handled.
                    if (!formElement.getName().trim().endsWith("_af_image")) {
                        AlertDialog.Builder(activity)
                            .setMessage(R.string.pdf_invalid_autofill_image_field)
                            .setPositiveButton(R.string.common_ok, null)
                            .show()
                        return true
                    }
                    // The field name is recorded on the activity before the menu opens.
                    activity.selectedPhotoField = formElement.name
                    activity.pdfFragment?.view?.let { view ->
                        activity.registerForContextMenu(view)
                        // Registering, opening and then unregistering shows the context menu for
                        // this tap only. Later long presses on the fragment view do not bring it
                        // up.
                        activity.openContextMenu(view)
                        activity.unregisterForContextMenu(view)
                    }
                }
            }
            is TextFormElement -> {
                // Only handle the dropdown autofill if there is a _ct_dd code in the field name and the document_autofill feature is enabled
                if (!activity.interceptMode) {
                    // Both checks must pass, for example the flag is on and the name is
                    // "crew_ct_dd_status". Otherwise the tap goes back to the default handling.
                    if (!FeatureFlag.pdfDocumentAutofill.value ||
                        !formElement.name.contains("_ct_dd_")
                    ) {
                        return false
                    }
                    run {
                        // The picker receives the full field name, including the _ct_dd_ code.
                        activity.launchDropdownValuePicker(formElement.name)
                    }
                }
            }
            else -> {
                return false
            }
        }

        return true
    }
}
