// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.ui.dialog.signatures.ImageElectronicSignatureCanvasView
// (the pad that shows a signature picked as an image): it keeps the listener told about the picked image;
// the stand-in opens no picker and shows no image.
package com.pspdfkit.internal.ui.dialog.signatures;

import android.content.Context;

import com.pspdfkit.internal.document.image.IntentChooserImagePickerFragment;

public class ImageElectronicSignatureCanvasView extends SignatureCanvasView {
    private IntentChooserImagePickerFragment.OnImagePickedListener onImagePickedListener;

    public ImageElectronicSignatureCanvasView(Context context) { super(context); }

    public void setOnImagePickedListener(IntentChooserImagePickerFragment.OnImagePickedListener listener) {
        this.onImagePickedListener = listener;
    }
}
