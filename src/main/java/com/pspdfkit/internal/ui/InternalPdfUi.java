package com.pspdfkit.internal.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.pspdfkit.configuration.activity.PdfActivityConfiguration;

/**
 * Internal interface hiding internal details of the PDF UI from the framework.
 */
public interface InternalPdfUi {

    /**
     * Returns the fragment manager of this instance.
     */
    FragmentManager getFragmentManager();

    /**
     * Sets the PDF view of this instance.
     *
     * @param pdfView New or updated PDF view.
     */
    void setPdfView(View pdfView);

    /**
     * Returns the parameters of this instance.
     */
    Bundle getPdfParameters();

    /**
     * Applies the given configuration to this UI wrapper.
     * @param configuration the new configuration
     */
    void performApplyConfiguration(PdfActivityConfiguration configuration);
}
