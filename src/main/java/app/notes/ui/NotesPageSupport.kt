/*
 * Declares a class with no members beyond an empty companion object.
 */
package app.notes.ui

internal class NotesPageSupport {
    companion object
}
