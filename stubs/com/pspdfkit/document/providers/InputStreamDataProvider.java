// Stand-in for the PSPDFKit SDK's com.pspdfkit.document.providers.InputStreamDataProvider: a
// DataProvider that reads from a stream the subclass opens.
package com.pspdfkit.document.providers;

import java.io.IOException;
import java.io.InputStream;

public abstract class InputStreamDataProvider implements DataProvider {
    private InputStream stream;
    private long position;

    protected abstract InputStream openInputStream() throws Exception;

    @Override public String getTitle() { return null; }

    @Override
    public byte[] read(long size, long offset) {
        try {
            if (stream == null || offset < position) {
                reopen();
            }
            long toSkip = offset - position;
            while (toSkip > 0) {
                long skipped = stream.skip(toSkip);
                if (skipped <= 0) break;
                toSkip -= skipped;
                position += skipped;
            }
            byte[] buffer = new byte[(int) size];
            int read = 0;
            while (read < size) {
                int n = stream.read(buffer, read, (int) size - read);
                if (n < 0) break;
                read += n;
            }
            position += read;
            if (read == size) return buffer;
            byte[] shorter = new byte[read];
            System.arraycopy(buffer, 0, shorter, 0, read);
            return shorter;
        } catch (Exception e) {
            throw new IllegalStateException("Could not read from the input stream.", e);
        }
    }

    protected void reopen() throws Exception {
        release();
        stream = openInputStream();
        position = 0;
    }

    @Override
    public void release() {
        if (stream != null) {
            try { stream.close(); } catch (IOException ignored) { }
            stream = null;
        }
    }
}
