// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.providers.WritableDataProvider (a data
// provider that documents can be saved back to).
package com.pspdfkit.document.providers;

public interface WritableDataProvider extends DataProvider {
    /** Whether saving may append to the existing bytes (an incremental save) rather than rewrite them. */
    boolean supportsAppending();
}
