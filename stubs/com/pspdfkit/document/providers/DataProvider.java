// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.document.providers.DataProvider (a source of bytes).
package com.pspdfkit.document.providers;

public interface DataProvider {
    long FILE_SIZE_UNKNOWN = -1L;

    byte[] read(long size, long offset);
    long getSize();
    String getUid();
    String getTitle();
    void release();
}
