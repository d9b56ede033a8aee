// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.annotations.appearance.AppearanceStreamGenerator
// (makes an annotation's appearance instead of the renderer).
package com.pspdfkit.annotations.appearance;

public interface AppearanceStreamGenerator {
}
