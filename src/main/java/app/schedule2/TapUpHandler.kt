/*
 * Handles a long press on a schedule row by making it the only selected row, unless editing is
 * active.
 */
package app.schedule2

class TapUpHandler(
    val finalIsEditingOrFromAlriTor: Boolean,
    val finalViewModelInfo: ScheduleViewModel2?,
    val finalInfoId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Runs only when the multi-select value is exactly false; a null value or a null view
        // model does nothing.
        if (!this.finalIsEditingOrFromAlriTor && this.finalViewModelInfo?.multiSelectLiveData?.value == false) {
            // Clearing before selecting leaves this row as the only selection.
            this.finalViewModelInfo?.clearSelection()
            this.finalViewModelInfo?.select(finalInfoId)
        }
    }
}
