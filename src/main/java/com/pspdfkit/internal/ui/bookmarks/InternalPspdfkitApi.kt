package com.pspdfkit.internal.ui.bookmarks

/** Marks composables meant for the SDK's own screens, not for apps. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class InternalPspdfkitApi
