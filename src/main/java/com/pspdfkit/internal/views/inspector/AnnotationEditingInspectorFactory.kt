/*
 * Holds only a file-private log tag string for this package.
 */
package com.pspdfkit.internal.views.inspector

private const val LOG_TAG = "PSPDF.AnnotEditIFactory"
