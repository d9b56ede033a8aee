/*
 * Declares an empty class with no fields or behavior of its own.
 */
package app.pdf.listeners

class ActivityLaunchInfo
