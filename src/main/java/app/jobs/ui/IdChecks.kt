package app.jobs.ui

/**
 * A page's model id argument reads as 0 when it was not given; no model has id 0 (local rows that
 * are not yet synced may carry other ids), so only 0 is refused.
 */
fun isInvalidId(id: Int): Boolean = id == 0

@JvmName("isInvalidIdExt")
fun Int.isInvalidId(): Boolean = isInvalidId(this)
