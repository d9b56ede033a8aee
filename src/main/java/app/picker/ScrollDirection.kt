package app.picker

/** Which way the picker moves between levels. */
enum class ScrollDirection { BACK, NONE, FORWARD }
