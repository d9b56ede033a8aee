// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.forms.FormProvider (a document's form elements).
package com.pspdfkit.forms;

import java.util.List;

public interface FormProvider {
    List<FormElement> getFormElements();
}
