package app.functions

/**
 * Resolves a ProductionEntry through resolveEntry.
 */
object SkipConfigExtractor : (ProductionEntry) -> Any? {
    override fun invoke(arg: ProductionEntry): Any? {
        // Same delegation as SkipConfigMapper; the argument reaches resolveEntry unchanged.
        return resolveEntry(arg)
    }
}
