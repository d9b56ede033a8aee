/*
 * Pairs a job item id with a material quantity for display.
 */
package app.materials.ui2

data class QuantityData(val jobItemId: Int, val quantity: Double)
