// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDocument (a document
// opened in the native PDF engine, which this build does not have).
package com.pspdfkit.internal.jni;

public abstract class NativeDocument {
    /** The engine's page at the index, or null when it cannot be loaded. */
    public abstract NativePage getPage(int pageIndex);

    /** The document's standard information entries (Title, Author, ...) as strings. */
    public abstract java.util.HashMap<String, String> getMetadata();
}
