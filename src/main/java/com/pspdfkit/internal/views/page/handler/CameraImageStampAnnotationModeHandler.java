/*
 * Image-stamp tool that takes its image from the camera: it starts image capture on the inherited
 * picker, uses a fragment tag unique to each page, and deletes the captured file once a stamp has
 * been made from it.
 */
package com.pspdfkit.internal.views.page.handler;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.pspdfkit.document.image.ImagePicker;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationSpecialModeHandler;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

/**
 * Handles annotation creation using camera as image source.
 */
public class CameraImageStampAnnotationModeHandler extends BaseImageStampAnnotationModeHandler {

    @NonNull
    private static final String FRAGMENT_TAG_PREFIX = "com.pspdfkit.ui.CameraImageStampAnnotationModeHandler.FRAGMENT_TAG.";

    public CameraImageStampAnnotationModeHandler(AnnotationCreationSpecialModeHandler handler, AnnotationToolVariant toolVariant) {
        super(handler, toolVariant);
    }

    @Override
    public void startImagePicker() {
        // When no picker is set, the call does nothing.
        if (imagePicker != null) {
            imagePicker.startImageCapture();
        }
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        // Include the page index in the tag.
        return FRAGMENT_TAG_PREFIX + pageIndex;
    }

    @Override
    public PageModeHandlerType getPageModeHandlerType() {
        return PageModeHandlerType.CAMERA_ANNOTATIONS;
    }

    @Override
    public AnnotationTool getAnnotationTool() {
        return AnnotationTool.CAMERA;
    }

    @Override
    public void onStampCreatedFromImage(@NonNull Uri imageUri) {
        // We should delete the image that was captured with the camera.
        ImagePicker.deleteTemporaryFile(context, imageUri);
    }

}
