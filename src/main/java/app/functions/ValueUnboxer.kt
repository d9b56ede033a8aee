package app.functions

/**
 * Maps any ProductionDatum to ProductionValue.Default.
 */
object ValueUnboxer : (ProductionDatum) -> Any? {
    /**
     * The datum is never read; every input yields the same default value.
     */
    override fun invoke(datum: ProductionDatum): Any? = ProductionValue.Default
}
