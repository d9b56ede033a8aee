// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.sharing.ShareFeatures.
package com.pspdfkit.configuration.sharing;

public enum ShareFeatures { DOCUMENT_SHARING, TEXT_SHARING, NOTE_EDITOR_CONTENT_SHARING, IMAGE_SHARING, FILE_SHARING }
