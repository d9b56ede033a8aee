package app.functions

/**
 * Maps any ProductionDatum to ProductionValue.Default.
 */
object StateUnboxer : (ProductionDatum) -> Any? {
    /**
     * The datum is ignored, so every call returns the same default.
     */
    override fun invoke(datum: ProductionDatum): Any? = ProductionValue.Default
}
