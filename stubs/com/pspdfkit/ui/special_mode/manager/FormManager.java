// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.special_mode.manager.FormManager (form listeners).
package com.pspdfkit.ui.special_mode.manager;

import com.pspdfkit.forms.FormElement;

/**
 * Registers and removes form element click listeners.
 */
public interface FormManager {
    interface OnFormElementClickedListener {
        boolean onFormElementClicked(FormElement formElement);
    }

    void addOnFormElementClickedListener(OnFormElementClickedListener listener);
    void removeOnFormElementClickedListener(OnFormElementClickedListener listener);
}
