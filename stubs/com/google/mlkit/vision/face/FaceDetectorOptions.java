// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetectorOptions (ML Kit is not served here).
package com.google.mlkit.vision.face;

/**
 * Unlike ML Kit's, the Builder's mode setters ignore their argument; only the minimum face size is
 * kept.
 */
public class FaceDetectorOptions {
    public static final int PERFORMANCE_MODE_FAST = 1;
    public static final int LANDMARK_MODE_NONE = 1;
    public static final int CONTOUR_MODE_NONE = 1;
    public static final int CLASSIFICATION_MODE_NONE = 1;

    final float minFaceSize;

    private FaceDetectorOptions(float minFaceSize) {
        this.minFaceSize = minFaceSize;
    }

    public static class Builder {
        private float minFaceSize = 0.1f;

        public Builder setPerformanceMode(int mode) { return this; }
        public Builder setLandmarkMode(int mode) { return this; }
        public Builder setContourMode(int mode) { return this; }
        public Builder setClassificationMode(int mode) { return this; }
        public Builder setMinFaceSize(float size) { this.minFaceSize = size; return this; }
        public FaceDetectorOptions build() { return new FaceDetectorOptions(minFaceSize); }
    }
}
