package app.picker

/** The picker's state as its confirm action reads it: while [locked], confirming shows a message instead. */
class PickerState(@JvmField val locked: Boolean = false)
