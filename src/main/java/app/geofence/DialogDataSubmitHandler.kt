/*
 * Passes submitted timelog data and the optional failure callback to the host's clock process,
 * then dismisses the host. Every mode value takes these same two steps.
 */
package app.geofence

internal class DialogDataSubmitHandler(
    private val host: BaseDialog,
    private val mode: Int
) : Function2<GeofenceTimelogData, (() -> Unit)?, Unit> {
    override fun invoke(data: GeofenceTimelogData, onFailure: (() -> Unit)?) {
        when (mode) {
            0 -> {
                host.continueClockProcess(data, onFailure)
                host.dismiss()
            }
            else -> {
                host.continueClockProcess(data, onFailure)
                host.dismiss()
            }
        }
    }

}
