package photo

/** A photo's tap: gets the tapped photo record. */
typealias PhotoClickHandler = (Any?) -> Any?
