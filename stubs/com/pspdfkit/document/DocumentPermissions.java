// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.document.DocumentPermissions.
package com.pspdfkit.document;

public enum DocumentPermissions { PRINTING, PRINT_HIGH_QUALITY, EXTRACT, EXTRACT_ACCESSIBILITY, ANNOTATIONS_AND_FORMS, FILL_FORMS, MODIFICATION, ASSEMBLE }
