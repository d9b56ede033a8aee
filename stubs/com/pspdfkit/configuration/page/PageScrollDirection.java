// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.page.PageScrollDirection.
package com.pspdfkit.configuration.page;

public enum PageScrollDirection { HORIZONTAL, VERTICAL }
