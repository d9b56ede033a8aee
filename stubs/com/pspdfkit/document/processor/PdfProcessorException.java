// Stand-in for the PDF SDK's public com.pspdfkit.document.processor.PdfProcessorException: processing a document failed.
package com.pspdfkit.document.processor;

import com.pspdfkit.exceptions.PSPDFKitException;

public class PdfProcessorException extends PSPDFKitException {
    public PdfProcessorException(String message) { super(message); }
    public PdfProcessorException(String message, Throwable cause) { super(message, cause); }
}
