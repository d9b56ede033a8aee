// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.document.OutlineElementState.
package com.pspdfkit.document;

public enum OutlineElementState { DEFAULT, COLLAPSED, EXPANDED }
