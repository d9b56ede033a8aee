/*
 * Function object that opens the platform DatePickerDialog preset to the given date. The picked
 * day goes through DatePickerListener to onDateSet. Kind 0 is passed through unchanged, and any
 * other kind becomes 1.
 */
package app.schedule.ui

internal class ShowDatePickerAction(
    private val context: android.content.Context,
    private val date: java.util.Date,
    private val onDateSet: (java.util.Date) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke(): Unit {
        when (kind) {
            0 -> {
                this.showPicker(DatePickerListener(0, onDateSet))
            }
            else -> {
                this.showPicker(DatePickerListener(1, onDateSet))
            }
        }
    }

    private fun showPicker(listener: android.app.DatePickerDialog.OnDateSetListener) {
        val calendar = java.util.Calendar.getInstance()
        // The preset fields are read in UTC, so the picker opens on date's UTC calendar day. Near
        // midnight this can differ from the local day.
        calendar.timeZone = java.util.TimeZone.getTimeZone("UTC")
        calendar.time = this.date
        val datePickerDialog = android.app.DatePickerDialog(
            this.context, listener, calendar.get(java.util.Calendar.YEAR),
            calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }
}
