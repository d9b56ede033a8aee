package app.navigation

/** AlritorActivity's name for a page of the main screen. */
typealias Page = NavEntry
