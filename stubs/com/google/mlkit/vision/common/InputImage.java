// Stand-in for ML Kit's com.google.mlkit.vision.common.InputImage (ML Kit is not served here):
// holds the camera frame and its rotation for the face-detector stand-in.
package com.google.mlkit.vision.common;

import android.media.Image;

public class InputImage {
    private final Image image;
    private final int rotationDegrees;

    private InputImage(Image image, int rotationDegrees) {
        this.image = image;
        this.rotationDegrees = rotationDegrees;
    }

    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image, rotationDegrees);
    }

    public Image getMediaImage() { return image; }

    public int getRotationDegrees() { return rotationDegrees; }
}
