/*
 * Creates image stamp annotations from an image picked in the gallery, using the image picker and
 * page index inherited from the base class. Starting the picker opens the gallery when a picker is
 * set, and the handler reports the IMAGE tool and the image-annotation handler type.
 */
package com.pspdfkit.internal.views.page.handler;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * This is a page mode handler that can be used to create image stamp annotations from images picked from an image gallery.
 */
public class GalleryImageStampAnnotationModeHandler extends BaseImageStampAnnotationModeHandler {

    /**
     * The page index is appended, so each page gets its own tag; for example, page 3 gives the
     * prefix followed by "3".
     */
    @NonNull private static final String FRAGMENT_TAG_PREFIX = "com.pspdfkit.ui.GalleryImageStampAnnotationModeHandler.FRAGMENT_TAG.";

    public GalleryImageStampAnnotationModeHandler(@NonNull AnnotationCreationSpecialModeHandler handler, @NonNull AnnotationToolVariant annotationToolVariant) {
        super(handler, annotationToolVariant);
    }

    /**
     * No further work is needed after a stamp is created from the image.
     */
    @Override
    public void onStampCreatedFromImage(@Nullable Uri imageUri) {
        // Nothing to do here.
    }

    @NonNull
    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.IMAGE;
    }

    @Override
    public void startImagePicker() {
        // Copied into a local so that the null check and the call use the same reference.
        ImagePicker imagePicker = this.imagePicker;
        if (imagePicker != null) {
            imagePicker.startImageGallery();
        }
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG_PREFIX + pageIndex;
    }

    @NonNull
    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.IMAGE_ANNOTATIONS;
    }
}
