// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.annotations.AnnotationReplyFeatures.
package com.pspdfkit.configuration.annotations;

public enum AnnotationReplyFeatures { ENABLED, READ_ONLY, DISABLED }
