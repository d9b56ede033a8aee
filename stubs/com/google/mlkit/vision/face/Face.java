// Stand-in for ML Kit's com.google.mlkit.vision.face.Face (ML Kit is not served here):
// one detected face, given by its bounding box in image coordinates.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

public class Face {
    private final Rect boundingBox;

    public Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() { return boundingBox; }
}
