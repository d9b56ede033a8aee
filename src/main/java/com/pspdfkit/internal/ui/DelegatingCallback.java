/*
 * Adapts one target object to three callback interfaces. The integer type chosen at construction
 * decides which static handler accept passes its value to. Menu clicks and print-option requests
 * ignore the type and each go to a single handler, casting the target to that handler's expected
 * type.
 */
package com.pspdfkit.internal.ui;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.printing.PrintOptions;
import com.pspdfkit.document.printing.PrintOptionsProvider;

import functional.ThrowingConsumer;

/**
 * Shared callback that forwards to a target object; the callback type selects which handler is used.
 */
public final class DelegatingCallback implements ThrowingConsumer, PopupMenu.OnMenuItemClickListener, PrintOptionsProvider {
    public final int type;
    public final Object target;

    public DelegatingCallback(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        // Types 0 and 1 pick named handlers. Any other value falls to the error handler, so the
        // argument must then be a Throwable or the cast throws ClassCastException.
        switch (this.type) {
            case 0:
                PdfUiImpl.ThumbnailBarListener.onTimerElapsed((PdfUiImpl.ThumbnailBarListener) this.target, (Long) obj);
                return;
            case 1:
                PdfActivityUserInterfaceCoordinator.runCallback((Runnable) this.target, (Integer) obj);
                return;
            default:
                PdfActivityUserInterfaceCoordinator.handleError((PdfActivityUserInterfaceCoordinator) this.target, (Throwable) obj);
                return;
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The target must be a PdfUiImpl here, whatever type was given, or the cast fails at
        // runtime.
        return PdfUiImpl.handleMenuItemClick((PdfUiImpl) this.target, menuItem);
    }

    @Override
    public PrintOptions createPrintOptions(PdfDocument pdfDocument, int i) {
        // The document and integer argument are passed through unchanged next to the target.
        return PdfUiImpl.providePrintOptions((PrintOptions) this.target, pdfDocument, i);
    }
}
