// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.annotations.stamps.PredefinedStampType.
package com.pspdfkit.annotations.stamps;

public enum PredefinedStampType { APPROVED, EXPERIMENTAL, NOT_APPROVED, AS_IS, EXPIRED, NOT_FOR_PUBLIC_RELEASE, CONFIDENTIAL, FINAL, SOLD, DEPARTMENTAL, FOR_COMMENT, TOP_SECRET, DRAFT, FOR_PUBLIC_RELEASE, CUSTOM }
