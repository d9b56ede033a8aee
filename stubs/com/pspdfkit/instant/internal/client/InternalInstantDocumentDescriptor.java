// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.client.InternalInstantDocumentDescriptor
// (an Instant server document and layer as the client knows it: ids, native layer, event delegate).
package com.pspdfkit.instant.internal.client;

import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer;

public abstract class InternalInstantDocumentDescriptor {
    public abstract String getDocumentId();

    public abstract String getLayerName();

    public abstract NativeServerDocumentLayer getNativeServerDocumentLayer();

    public abstract InstantDocumentDelegate getDocumentDelegate();
}
