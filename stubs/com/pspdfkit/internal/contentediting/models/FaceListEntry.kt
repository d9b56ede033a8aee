// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.FaceListEntry
// (one font family that content editing may use).
package com.pspdfkit.internal.contentediting.models

internal class FaceListEntry
