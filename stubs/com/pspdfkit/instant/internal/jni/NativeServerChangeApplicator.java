// Stand-in for the PSPDFKit Instant SDK's native binding com.pspdfkit.instant.internal.jni.NativeServerChangeApplicator
// (applies the changes received from the Instant server to the document; the result names the pages
// whose annotations changed). The result's type name is the stand-in's own.
package com.pspdfkit.instant.internal.jni;

import java.util.HashSet;

public abstract class NativeServerChangeApplicator {
    /** What applying the server's changes did. */
    public interface Result {
        /** The indexes of the pages whose annotations changed, or null. */
        HashSet<Integer> getInvalidatedPages();
    }

    public abstract Result apply();
}
