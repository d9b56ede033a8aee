/*
 * Adapts the platform date picker's callback to a Kotlin function. For any kind, the picked year,
 * month and day go through convertDateFromDatePicker to onDateSet.
 */
package app.schedule.ui

internal class DatePickerListener(
    private val kind: Int,
    private val onDateSet: (java.util.Date) -> Unit
) : android.app.DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, day: Int) {
        when (kind) {
            0 -> {
                this.onDateSet.invoke(convertDateFromDatePicker(year, month, day))
            }
            else -> {
                this.onDateSet.invoke(convertDateFromDatePicker(year, month, day))
            }
        }
    }
}
