/*
 * Holds only a log tag constant, private to this file.
 */
package com.pspdfkit.internal.annotations.resources

private const val LOG_TAG = "PSPDF.AnnotationFileRes"
