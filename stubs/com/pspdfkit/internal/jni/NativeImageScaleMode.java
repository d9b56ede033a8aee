// Stand-in for the PSPDFKit SDK's native enum com.pspdfkit.internal.jni.NativeImageScaleMode (how an image
// fills an annotation's box).
package com.pspdfkit.internal.jni;

public enum NativeImageScaleMode { SCALE_TO_FILL, ASPECT_FIT, ASPECT_FILL }
