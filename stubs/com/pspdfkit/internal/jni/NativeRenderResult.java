// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeRenderResult (the
// native PDF engine's answer to rendering a page).
package com.pspdfkit.internal.jni;

public final class NativeRenderResult {
}
