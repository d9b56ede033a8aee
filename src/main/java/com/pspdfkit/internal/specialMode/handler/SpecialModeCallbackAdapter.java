/*
 * Stores a receiver, two arguments and an int at construction and forwards them to one of three
 * static methods, depending on which interface method is called. apply_2 builds an image stamp
 * from the BitmapData it is given. d applies window insets to a thumbnail bar and returns its
 * result. accept hands the value it receives to the electronic signature view. Each entry point
 * casts the stored Objects to the types its own target expects, so an instance built for one
 * target throws ClassCastException if it is called through another.
 */
package com.pspdfkit.internal.specialMode.handler;

import R1.S0_2;
import R1.w_2;

import android.graphics.PointF;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.ui.dialog.signatures.ElectronicSignatureControllerView;
import com.pspdfkit.internal.utilities.bitmap.BitmapData;
import com.pspdfkit.ui.PdfThumbnailBar;
import com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar;

public final class SpecialModeCallbackAdapter implements J9.d_2, J9.c_2, w_2 {
    public final Object receiver;
    public final Object firstArgument;
    /**
     * Passed as the int argument to whichever target runs; its meaning depends on that target.
     */
    public final int index;
    public final Object secondArgument;

    public SpecialModeCallbackAdapter(int index, Object receiver, Object firstArgument, Object secondArgument) {
        this.receiver = receiver;
        this.firstArgument = firstArgument;
        this.index = index;
        this.secondArgument = secondArgument;
    }

    @Override // J9.d_2
    public final Object apply_2(Object obj) {
        return ImageStampFactory.createImageStamp((ImageStampFactory) this.receiver, (PdfDocument) this.firstArgument, this.index, (PointF) this.secondArgument, (BitmapData) obj);
    }

    @Override // R1.w_2
    public final S0_2 d(View view, S0_2 insets) {
        return PdfThumbnailBar.applyInsets((PdfThumbnailBar) this.receiver, (FrameLayout.LayoutParams) this.firstArgument, this.index, (PdfStaticThumbnailBar) this.secondArgument, view, insets);
    }

    @Override // J9.c_2
    public final void accept(Object obj) {
        ElectronicSignatureControllerView.onSignatureSubscribe((ElectronicSignatureControllerView) this.receiver, (View) this.firstArgument, this.index, (da.d_2) this.secondArgument, (H9.c_2) obj);
    }
}
