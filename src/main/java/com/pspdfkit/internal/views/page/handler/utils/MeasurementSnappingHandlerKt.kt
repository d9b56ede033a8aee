/*
 * Holds the log tag that MeasurementSnappingHandler uses for its snapping warnings.
 */
@file:JvmName("MeasurementSnappingHandlerKt")

package com.pspdfkit.internal.views.page.handler.utils

internal const val LOG_TAG = "PSPDF.MeasureSnapHand"
