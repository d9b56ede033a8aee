package app.ui.common

/** A page header's help text: a title and its message. */
typealias HeaderInfo = app.theme.ButtonLabels
