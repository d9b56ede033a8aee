/*
 * Forwards edited text to the view model's setPropertyValue, keyed by the id read from idState at
 * call time; a null view model drops the edit.
 */
package app.schedule

// Lambda forwarders for field change callbacks.
internal class FieldChangeLambda(
    private val onValueChange: ScheduleLayoutViewModel?,
    private val idState: androidx.compose.runtime.State<*>,
    private val switchId: Int,
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        if (switchId == 0) {
            onValueChange?.setPropertyValue((idState.value as Number).toInt(), value)
        } else {
            onValueChange?.setPropertyValue((idState.value as Number).toInt(), value)
        }
    }
}
