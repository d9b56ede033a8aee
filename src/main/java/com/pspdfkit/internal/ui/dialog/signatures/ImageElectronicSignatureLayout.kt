/*
 * Defines a tag string for labelling log messages.
 */
package com.pspdfkit.internal.ui.dialog.signatures

/**
 * Top-level private, so only code in this file can read it.
 */
private val LOG_TAG = "PSPDF.ImageESignLayout"
