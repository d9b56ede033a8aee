/*
 * Draws a job picker grouped by customer as a column body that is called with an explicit
 * Composer. It remembers two lambdas in separate replace groups, one naming a customer and one
 * forwarding picks to onSelection. It then passes them, with the customer-to-jobs map, to
 * SelectionPickers.groupedList.
 */
package app.materials.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Job

class MapSelectionContent(
    private val customers: Map<Customer, List<Job>>,
    private val multiSelect: Boolean,
    private val onSelection: (Any) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The scope's change state is filled in from the composer only when the caller left it
        // unknown.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = StringResources.getString(composer, R.string.select_job)

            // Remembered once, without keys
            composer.startReplaceGroup(561083057)
            var itemLabel = composer.rememberedValue()
            // No key is checked, so the label lambda is built once and reused. A customer with a
            // null name gets empty text.
            if (itemLabel === Composer.Empty) {
                itemLabel = { customer: Customer -> customer.name ?: "" }
                composer.updateRememberedValue(itemLabel)
            }
            composer.endReplaceGroup()

            // Remembered again whenever the selection callback changes
            composer.startReplaceGroup(561083793)
            val selectionChanged = composer.changed(onSelection)
            var selectionHandler = composer.rememberedValue()
            // Unlike the label, this handler is rebuilt whenever onSelection changes, so picks go
            // to the current callback.
            if (selectionChanged || selectionHandler === Composer.Empty) {
                selectionHandler = { selected: Any -> onSelection(selected) }
                composer.updateRememberedValue(selectionHandler)
            }
            composer.endReplaceGroup()

            SelectionPickers.groupedList(
                customers,
                multiSelect,
                R.string.no_customers,
                title,
                itemLabel as (Customer) -> String,
                selectionHandler as (Any) -> Unit,
                with(scope) { Modifier.weight(1f) },
                false,
                false,
                composer,
                805330952,
            )
        }
    }
}
