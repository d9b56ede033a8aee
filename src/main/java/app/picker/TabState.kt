package app.picker

/** Picker paging: the depth shown (index), which of the two result pages holds it (tab), and the depth left. */
data class TabState(val index: Int = 0, val tab: Int = 0, val maxDepth: Int = 0)
