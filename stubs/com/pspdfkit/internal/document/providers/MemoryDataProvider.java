// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.document.providers.MemoryDataProvider (a
// data provider over bytes held in memory).
package com.pspdfkit.internal.document.providers;

import com.pspdfkit.document.providers.DataProvider;

import java.util.Arrays;
import java.util.UUID;

public class MemoryDataProvider implements DataProvider {
    private final byte[] data;
    private final String uid = UUID.randomUUID().toString();

    public MemoryDataProvider(byte[] data) { this.data = data; }

    @Override
    public byte[] read(long size, long offset) {
        int from = (int) Math.min(offset, data.length);
        int to = (int) Math.min(offset + size, data.length);
        return Arrays.copyOfRange(data, from, to);
    }

    @Override public long getSize() { return data.length; }
    @Override public String getUid() { return uid; }
    @Override public String getTitle() { return null; }
    @Override public void release() { }
}
