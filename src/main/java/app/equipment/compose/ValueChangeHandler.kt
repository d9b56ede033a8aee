package app.equipment.compose

/**
 * The hours dialog's inputs: kind 2 is the duration field (whole seconds), kind 3 the slider (a
 * float of seconds); either sets the seconds that are saved for the equipment on the job item.
 */
class ValueChangeHandler(
    private val dialog: EquipmentTimeDialog?,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val seconds = when (kind) {
            2 -> value as Int
            else -> (value as Float).toInt()
        }
        dialog?.phaseItemSync?.setQuantity(seconds)
    }
}
