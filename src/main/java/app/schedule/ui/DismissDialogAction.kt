/*
 * Dismisses the dialog, when there is one, whatever id it was given.
 */
package app.schedule.ui

class DismissDialogAction(val dialog: UnfinishedScheduleListDialog?, val id: Int): Function0<Unit> {
    override fun invoke() {
        when (id) {
            0, 1, 2 -> dialog?.dismiss()
            else -> dialog?.dismiss()
        }
    }
}
