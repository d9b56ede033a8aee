package com.pspdfkit.instant.internal.annotations.resources

import com.pspdfkit.instant.exceptions.InstantException

/** Provides API to check, track loading state and react to loading state changes for an annotation resource asset. */
interface InstantAssetAnnotationResource {

    /** Whether the asset for this annotation resource has been loaded and is ready for display. */
    val isLoaded : Boolean

    /** Returns the current loading state of the annotation asset. */
    val assetLoadState : AssetAnnotationResourceLoadState

    /** Adds a listener that gets called when the resource has been loaded. */
    fun addOnResourceLoadedListener(listener : OnAssetLoadedListener)

    /** Removes an annotation resource load listener. */
    fun removeOnResourceLoadedListener(listener : OnAssetLoadedListener)

    /**
     * Without a callback for the move to LOADED, poll isLoaded or assetLoadState to learn when the
     * asset can be displayed.
     */
    enum class AssetAnnotationResourceLoadState {
      NOT_LOADED,
      DOWNLOADING,
      ERROR,
      LOADED,
    }

    /**
     * Each download reports its start, then either a finish or a failure carrying the cause; the
     * resource is passed so one listener can serve several resources.
     */
    interface OnAssetLoadedListener {

      /** This method gets called when an asset download has started. */
      fun onAssetDownloadStarted(resource: InstantAssetAnnotationResource)

      /** This method gets called when an asset download has successfully finished. */
      fun onAssetDownloadFinished(resource: InstantAssetAnnotationResource)

      /** This method gets called when an asset download has failed. */
      fun onAssetDownloadFailed(resource: InstantAssetAnnotationResource, ex : InstantException)
    }
}
