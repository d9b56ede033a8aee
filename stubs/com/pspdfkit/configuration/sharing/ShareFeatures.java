// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.sharing.ShareFeatures.
package com.pspdfkit.configuration.sharing;

import java.util.EnumSet;

public enum ShareFeatures {
    DOCUMENT_SHARING, TEXT_SHARING, NOTE_EDITOR_CONTENT_SHARING, IMAGE_SHARING, FILE_SHARING;

    public static EnumSet<ShareFeatures> all() { return EnumSet.allOf(ShareFeatures.class); }

    public static EnumSet<ShareFeatures> none() { return EnumSet.noneOf(ShareFeatures.class); }
}
