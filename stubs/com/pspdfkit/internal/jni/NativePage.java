// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePage (one page of a
// document in the native PDF engine, which this build does not have).
package com.pspdfkit.internal.jni;

import android.graphics.Bitmap;
import android.graphics.RectF;

public abstract class NativePage {
    public abstract NativeTextParserResult getTextParser();

    public abstract RectF getBox(NativePDFBoxType box);

    public abstract NativeRenderResult renderPage(Bitmap bitmap, int regionX, int regionY, int fullPageWidth, int fullPageHeight, NativePageRenderingConfig config, int cancellationToken);

    public abstract NativeRenderResult renderPageWithCache(Bitmap bitmap, NativePageCache cache, String cacheKey, NativePageRenderingConfig config, int cancellationToken);
}
