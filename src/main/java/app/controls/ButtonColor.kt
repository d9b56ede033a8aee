package app.controls

/** The colours a button of the app comes in. */
enum class ButtonColor { Green, Red, White, Blue, Orange }
