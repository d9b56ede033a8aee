/*
 * Holds a property reference to the key of a JobItemDataRow.
 */
package app.jobs.ui

internal object EmptyResultFunctions {
    val KEY_PROPERTY = JobItemDataRow::key
}
