package app.timeclock

import androidx.fragment.app.i1_2

/**
 * The store comes from the lazily created view model each time this is called.
 */
class ViewModelStoreGetter(val viewModelLazy : oa.i) : () -> Any {
    override operator fun invoke(): Any = i1_2.`_access$viewModels$lambda_1`(viewModelLazy).viewModelStore
}
