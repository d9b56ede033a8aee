// Stand-in for ML Kit's com.google.mlkit.vision.face.FaceDetector (ML Kit is not served here).
// It has no model: every frame yields the faces set with setFaces (none unless a test sets some),
// through a completed Play services Task as the real detector answers.
package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceDetector implements Closeable {
    private static volatile List<Face> faces = Collections.emptyList();

    FaceDetector() {
    }

    /** The faces that the stand-in reports for every following frame. */
    public static void setFaces(List<Face> detected) {
        faces = new ArrayList<>(detected);
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.forResult(new ArrayList<>(faces));
    }

    @Override
    public void close() {
    }
}
