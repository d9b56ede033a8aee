/*
 * Holds only a private log tag string, visible within this file.
 */
package com.pspdfkit.internal.specialMode.handler

private const val LOG_TAG = "PSPDF.CEditingSMHandler"
