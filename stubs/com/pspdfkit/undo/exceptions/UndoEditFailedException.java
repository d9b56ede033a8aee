// Stand-in for the PSPDFKit SDK's com.pspdfkit.undo.exceptions.UndoEditFailedException (an undo or redo step
// could not be applied).
package com.pspdfkit.undo.exceptions;

import com.pspdfkit.exceptions.PSPDFKitException;

public class UndoEditFailedException extends PSPDFKitException {
    public UndoEditFailedException(String message, Throwable cause) { super(message, cause); }
}
