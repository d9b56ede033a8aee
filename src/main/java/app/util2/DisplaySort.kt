package app.util2

/** The items in the order a picker shows them: by [key], ignoring case. */
fun <T> sortedForDisplay(items: Iterable<T>, key: (T) -> String?): List<T> =
    items.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { item: T -> key(item) ?: "" })
