/*
 * Declares a file-private log tag for named action logging.
 */
package com.pspdfkit.internal.annotations.actions.executors

private val LOG_TAG = "PSPDF.NamedActionExec"
