// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.page.PageLayoutMode.
package com.pspdfkit.configuration.page;

public enum PageLayoutMode { SINGLE, DOUBLE, AUTO }
