/*
 * Pairs a validation status with an optional Double value, compared by data-class equality.
 */
package app.production.support

data class ProductionValidationResult (
    public val status: ValidationStatus,
    public val validNumber: Double?
)
