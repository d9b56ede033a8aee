// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePageCache (the engine's
// cache of rendered pages, of a given size in bytes).
package com.pspdfkit.internal.jni;

public final class NativePageCache {
    private final long sizeInBytes;

    private NativePageCache(long sizeInBytes) { this.sizeInBytes = sizeInBytes; }

    public static NativePageCache create(long sizeInBytes) { return new NativePageCache(sizeInBytes); }

    public long getSizeInBytes() { return sizeInBytes; }
}
