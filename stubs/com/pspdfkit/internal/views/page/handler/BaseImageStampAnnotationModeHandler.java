// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.handler.BaseImageStampAnnotationModeHandler
// (the base of the page handlers that make an image stamp from a picked image: a tap on the page starts the
// subclass's image picker). It names SpecialModeView, so it joins with SpecialModeView and the page handlers.
package com.pspdfkit.internal.views.page.handler;

import android.net.Uri;

import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public abstract class BaseImageStampAnnotationModeHandler extends BaseStampAnnotationModeHandler {
    /** The picker of this page's handler, made on entering the mode. */
    protected ImagePicker imagePicker;

    public BaseImageStampAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant toolVariant) {
        super(handler, toolVariant);
    }

    /** Starts picking the image for the stamp. */
    public abstract void startImagePicker();

    /** The tag of this page's picker fragment. */
    public abstract String getFragmentTag();

    /** Called once a stamp was made from [imageUri]. */
    public abstract void onStampCreatedFromImage(Uri imageUri);

    @Override
    public void onEnterMode(SpecialModeView specialModeView) {
        super.onEnterMode(specialModeView);
        imagePicker = new ImagePicker(handler.getFragment().getParentFragmentManager(), getFragmentTag());
    }

    /** A tap on the page picks the image for a stamp there. */
    @Override
    public void startStampEditor(float x, float y) {
        startImagePicker();
    }
}
