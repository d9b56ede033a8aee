// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativePageRenderingConfig
// (how the native PDF engine renders a page: colours, annotations, forms).
package com.pspdfkit.internal.jni;

public final class NativePageRenderingConfig {
}
