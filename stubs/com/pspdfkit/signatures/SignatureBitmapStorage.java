// Stand-in for the PSPDFKit SDK's com.pspdfkit.signatures.SignatureBitmapStorage (rendered signature
// images kept for reuse).
package com.pspdfkit.signatures;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public class SignatureBitmapStorage {
    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    /** Frees the kept images. */
    public synchronized void release() {
        bitmaps.clear();
    }
}
