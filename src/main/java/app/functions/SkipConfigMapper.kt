package app.functions

/**
 * Resolves a ProductionEntry through resolveEntry.
 */
object SkipConfigMapper : (ProductionEntry) -> Any? {
    override fun invoke(entry: ProductionEntry): Any? {
        // Delegates entirely to resolveEntry, passing the entry through unchanged.
        return resolveEntry(entry)
    }
}
