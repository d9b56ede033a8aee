/*
 * Configures the shared multiselect dialog for picking employees. A SelectableItemSource built
 * with 0 supplies the selection state, and fixed resource ids give the title, confirm, count and
 * empty texts.
 */
package app.picker

import android.content.Context

internal class EmployeeMultiselectConfig(context: Context) : BaseItemMultiselectDialog(context) {
    override fun getTag(): String = "EmployeeMultiselectDialog"
    override val stateHolder: SelectionStateHolder = SelectableItemSource(0)
    override val titleResId: Int = 2131951706
    override val confirmResId: Int = 2131952343
    // 2131820544 is a plurals resource: the count of picked employees
    override val countPluralsResId: Int = 2131820544
    override val emptyResId: Int = 2131952345

    /**
     * Every level returns the same hint, and level is ignored.
     */
    override fun hintResId(level: Int): Int? = 2131952346
}
