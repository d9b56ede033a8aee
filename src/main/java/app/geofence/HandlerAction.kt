package app.geofence

/** The geofence dialog body's button: closes the dialog through its handler; a null handler does nothing. */
class HandlerAction(
    private val handler: JobActionHandler?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        handler?.dismiss()
    }
}
