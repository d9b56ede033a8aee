// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.document.PageBinding.
package com.pspdfkit.document;

public enum PageBinding { UNKNOWN, LEFT_EDGE, RIGHT_EDGE }
