package oa

/** Lost name of Kotlin's Pair as bundleOf takes it: a key and its value. */
typealias CountedItem = Pair<String, Any?>
