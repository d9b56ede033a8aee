package app.schedule2

// Content type lookup for list items: touches the item at the index, no specific type
fun itemContentType(items: List<*>): (Int) -> Any? = { index ->
    items[index]
    null
}
