// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.document.sharing.ShareAction.
package com.pspdfkit.document.sharing;

public enum ShareAction { VIEW, SEND }
