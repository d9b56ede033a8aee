/*
 * Adapts two document operations to one RxJava Function, chosen by the integer fixed at
 * construction, so a single class can be handed to an operator such as map. The input is cast to
 * the type the chosen branch expects, so a mismatched kind and input throws ClassCastException.
 */
package com.pspdfkit.internal.document;

import io.reactivex.rxjava3.functions.Function;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.internal.annotations.ParceledAnnotation;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.views.document.SpecialModeState;

public final class DocumentActionFunction implements Function {
    public final int kind;
    public final InternalPdfDocument document;

    public DocumentActionFunction(InternalPdfDocument internalPdfDocument, int kind) {
        this.kind = kind;
        this.document = internalPdfDocument;
    }

    @Override
    public final Object apply(Object value) {
        // Kind 0 saves the document if modified, any other kind resolves a parceled annotation.
        switch (this.kind) {
            default: {
                return SpecialModeState.resolveAnnotation(this.document, (ParceledAnnotation)value);
            }
            // Case 0 falls through to the save call after the switch.
            case 0: 
        }
        return this.document.saveIfModifiedAsync((DocumentSaveOptions)value);
    }
}
