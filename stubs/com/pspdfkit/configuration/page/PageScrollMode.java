// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.page.PageScrollMode.
package com.pspdfkit.configuration.page;

public enum PageScrollMode { PER_PAGE, CONTINUOUS }
