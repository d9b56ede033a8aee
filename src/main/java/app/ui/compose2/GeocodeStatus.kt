package app.ui.compose2

/** How looking up an address's coordinates ended; CtMap shows a message for each failure. */
enum class GeocodeStatus { SUCCESS, ADDRESS_NOT_FOUND, NO_CONNECTION }
