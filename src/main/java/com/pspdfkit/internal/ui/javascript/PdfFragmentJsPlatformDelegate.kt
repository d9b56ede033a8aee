/*
 * Declares one string constant, LOG_TAG, which is private and visible only within this file.
 */
package com.pspdfkit.internal.ui.javascript

private val LOG_TAG = "PSPDF.PdfFragJsPlatDel"
