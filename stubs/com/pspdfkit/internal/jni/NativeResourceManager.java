// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeResourceManager (stores
// and reads the images of annotations in the engine).
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public abstract class NativeResourceManager {
    /** Stores the image of [dataProvider] in [annotation], placed by [rect]/[matrix] or scaled by [scaleMode]. */
    public abstract String setImageResource(NativeAnnotation annotation, RectF rect, Matrix matrix, NativeImageScaleMode scaleMode, NativeDataProvider dataProvider);

    /** The id of the annotation's image, or null. */
    public abstract String findImageResource(NativeAnnotation annotation);

    /** The id of the annotation's file or media resource, or null. */
    public abstract String findResource(NativeAnnotation annotation);

    public abstract NativeImageResourceInformation getImageInformation(NativeAnnotation annotation, String resourceId);

    /** Draws the image [resourceId] into [bitmap]. */
    public abstract NativeResult getImageResource(NativeAnnotation annotation, String resourceId, Bitmap bitmap);
}
