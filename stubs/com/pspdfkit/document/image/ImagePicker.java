// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.image.ImagePicker (lets the user pick an image
// from the gallery or take one with the camera, through a fragment added to the given fragment manager).
// The stand-in starts the project's intent chooser (IntentChooserPickerHolder), which offers the
// gallery and the camera, and deletes temporary capture files through the project's picker fragment.
package com.pspdfkit.document.image;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;

import com.pspdfkit.internal.document.image.IntentChooserImagePickerFragment;
import com.pspdfkit.internal.document.image.IntentChooserPickerHolder;

public class ImagePicker {
    private final IntentChooserPickerHolder pickerHolder;

    public ImagePicker(FragmentManager fragmentManager, String fragmentTag) {
        this.pickerHolder = new IntentChooserPickerHolder(fragmentManager);
    }

    /** Lets the user pick an image from the gallery. */
    public void startImageGallery() {
        pickerHolder.startIntentChooser(null);
    }

    /** Lets the user take a photo with the camera. */
    public void startImageCapture() {
        pickerHolder.startIntentChooser(null);
    }

    /** Deletes a temporary file that a camera capture wrote. */
    public static void deleteTemporaryFile(Context context, Uri imageUri) {
        IntentChooserImagePickerFragment.Companion.deleteTemporaryFile(context, imageUri);
    }
}
