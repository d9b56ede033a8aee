// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.contentediting.models.FaceListEntry
// (one font family that content editing may use: its name and the font files of its variants).
package com.pspdfkit.internal.contentediting.models

internal class FaceListEntry(val family: String, val variants: List<Variant>) {
    /** One face of the family, read from [fontFilePath]. */
    class Variant(val fontFilePath: String)
}
