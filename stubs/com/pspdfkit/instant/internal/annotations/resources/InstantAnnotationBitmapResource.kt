// Stand-in for the PSPDFKit Instant SDK's internal com.pspdfkit.instant.internal.annotations.resources.InstantAnnotationBitmapResource
// (a stamp image kept as an Instant asset): the bitmap resource it was made from, with the asset store it belongs to.
package com.pspdfkit.instant.internal.annotations.resources

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.instant.internal.assets.InstantAssetProvider
import com.pspdfkit.internal.annotations.resources.AnnotationBitmapResource

internal class InstantAnnotationBitmapResource(
    annotation: Annotation,
    val assetProvider: InstantAssetProvider,
) : AnnotationBitmapResource(annotation) {
    companion object {
        /** The Instant resource holding the same image as [resource]. */
        @JvmStatic
        fun fromAnnotationBitmapResource(resource: AnnotationBitmapResource, assetProvider: InstantAssetProvider): InstantAnnotationBitmapResource =
            InstantAnnotationBitmapResource(resource.annotation, assetProvider).apply {
                imageResourceId = resource.imageResourceId
                tmpStampBitmap = resource.tmpStampBitmap
                tmpCompressedStampBitmap = resource.tmpCompressedStampBitmap
            }
    }
}
