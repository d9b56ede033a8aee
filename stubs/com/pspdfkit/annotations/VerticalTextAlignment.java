// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.VerticalTextAlignment.
package com.pspdfkit.annotations;

public enum VerticalTextAlignment { TOP, CENTER, BOTTOM }
