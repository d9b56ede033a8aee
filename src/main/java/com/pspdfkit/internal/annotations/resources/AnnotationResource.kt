package com.pspdfkit.internal.annotations.resources

/**
 * Defines interface for annotation resources.
 */
internal abstract class AnnotationResource {

    /**
     * Set when data exists that native code has not stored yet; subclasses clear it after a
     * successful write.
     */
    var needsSyncingToCore: Boolean = false
    /**
     * Tracks unsaved changes separately from syncing, so it stays true after a sync until
     * clearModified is called.
     */
    var isModified: Boolean = false

    /**
     * Writes pending resource data to the native annotation.
     *
     * @return true if the resource was written.
     */
    abstract fun onAfterSyncPropertiesToNativeAnnotation(): Boolean

    /**
     * Hook called before properties are synced to the native annotation.
     */
    open fun onBeforeSyncPropertiesToNativeAnnotation(): Boolean {
        // The default does nothing before the sync and reports that nothing was written.
        return false
    }

    open fun detachFromNativeAnnotation() {}

    fun clearModified() {
        isModified = false
    }
}
