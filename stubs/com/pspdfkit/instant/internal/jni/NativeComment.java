// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeComment
// (a comment of an Instant comment thread, as the native engine holds it).
package com.pspdfkit.instant.internal.jni;

import java.util.Date;

public abstract class NativeComment {
    public abstract String getId();

    public abstract String getAuthorName();

    public abstract String getContent();

    public abstract Date getCreatedAt();

    public abstract Date getUpdatedAt();
}
