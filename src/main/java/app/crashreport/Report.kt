/*
 * Sealed base for crash reports; Logs and Rum are its subtypes.
 */
package app.crashreport

sealed class Report()
