package app.picker

import android.content.Context

/**
 * Multiselect dialog for employees. Each getter returns a fixed value set at construction.
 */
internal class EmployeeMultiselectConfig(context: Context) : BaseItemMultiselectDialog(context) {
    private val title = "EmployeeMultiselectDialog"
    /**
     * Kind 0 is passed to SelectableItemSource and is fixed for this dialog.
     */
    private val stateHolder: SelectionStateHolder = SelectableItemSource(0)
    /**
     * Resource ids are stored as literal ints. They must match the generated R values of the same
     * build, or the wrong resource is shown.
     */
    private val titleRes: Int = 2131951706
    private val positiveButtonRes: Int = 2131952343
    private val negativeButtonRes: Int = 2131820544
    private val searchHintRes: Int = 2131952346
    private val emptyMessageRes: Int = 2131952345
    private val closeIconRes: Int = 2131952456

    /**
     * The same layout is returned for every view type.
     */
    override fun getItemLayoutRes(type: Int): Int? {
        return 2131951696
    }

    override fun getTitle(): String {
        return title
    }

    override fun getStateHolder(): SelectionStateHolder {
        return stateHolder
    }

    override fun getTitleRes(): Int {
        return titleRes
    }

    override fun getPositiveButtonRes(): Int {
        return positiveButtonRes
    }

    override fun getNegativeButtonRes(): Int {
        return negativeButtonRes
    }

    override fun getSearchHintRes(): Int {
        return searchHintRes
    }

    override fun getEmptyMessageRes(): Int {
        return emptyMessageRes
    }

    override fun getCloseIconRes(): Int {
        return closeIconRes
    }
}
