/*
 * Marker annotation for classes and functions, stored in compiled output but invisible to
 * reflection.
 */
package com.pspdfkit.jetpack.compose.utilities

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
public annotation class ExperimentalPSPDFKitApi
