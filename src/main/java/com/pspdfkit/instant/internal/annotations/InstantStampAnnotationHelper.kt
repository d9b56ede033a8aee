/*
 * Prepares stamp annotations for Instant by copying their title and contents onto the native
 * annotation and by replacing an image stamp's bitmap resource with one backed by the Instant
 * asset provider. onBeforeSyncPropertiesToNativeAnnotation performs that replacement only when the
 * resource is not yet Instant-backed, so repeated syncs wrap it once.
 */
package com.pspdfkit.instant.internal.annotations

import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.instant.internal.annotations.resources.InstantAnnotationBitmapResource
import com.pspdfkit.instant.internal.assets.InstantAssetProvider
import com.pspdfkit.internal.annotations.AnnotationPropertyMap
import com.pspdfkit.internal.annotations.AnnotationProviderImpl
import com.pspdfkit.internal.annotations.resources.AnnotationBitmapResource
import com.pspdfkit.internal.jni.NativeAnnotation

object InstantStampAnnotationHelper {
    @JvmStatic
    fun beforeAttachingNativeAnnotation(stampAnnotation: StampAnnotation, annotationProvider: AnnotationProviderImpl, nativeAnnotation: NativeAnnotation) {
        val title = stampAnnotation.title
        val description = stampAnnotation.internal.properties.getString(4000)
        // When both values are null, nothing is synced and the native annotation keeps its current
        // values.
        if (title != null || description != null) {
            // Sync the stamp's subject (6002) and contents (4000) to the native annotation.
            AnnotationPropertyMap().apply {
                put(6002, title)
                put(4000, description)
                syncPropertiesToNativeAnnotation(annotationProvider, nativeAnnotation)
            }
        }
    }

    @JvmStatic
    fun injectInstantBitmapResource(stampAnnotation: StampAnnotation, assetProvider: InstantAssetProvider) {
        val resource = stampAnnotation.internal.annotationResource

        if (stampAnnotation.hasBitmap() && resource != null) {
            // The cast assumes a bitmap stamp's resource is an AnnotationBitmapResource; any other
            // resource type fails here with a ClassCastException.
            val instantResource = InstantAnnotationBitmapResource.fromAnnotationBitmapResource(resource as AnnotationBitmapResource, assetProvider)
            stampAnnotation.internal.annotationResource = instantResource
        } else {
            // Also reached when the stamp has a bitmap but no resource object.
            throw UnsupportedOperationException("Instant does not support standard stamps, only image stamps are supported.")
        }
    }

    /**
     * @return true if the properties has been modified
     */
    @JvmStatic
    fun onBeforeSyncPropertiesToNativeAnnotation(stampAnnotation: StampAnnotation, assetProvider: InstantAssetProvider) =
            if (stampAnnotation.hasBitmap() && stampAnnotation.internal.annotationResource !is InstantAnnotationBitmapResource) {
                injectInstantBitmapResource(stampAnnotation, assetProvider)
                // True tells the caller the annotation's resource has just been replaced.
                true
            } else {
                false
            }

}
