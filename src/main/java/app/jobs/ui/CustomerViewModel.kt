/*
 * Publishes the Customer with a given id through LiveData, reloading it from realm each time
 * refreshData runs.
 */
package app.jobs.ui

import androidx.lifecycle.MutableLiveData
import app.util2.detach
import app.sync.ModelInstanceTracker
import app.ui.compose.ScheduleViewModel
import com.alritor.crewtracksandroid.models.Customer

public class CustomerViewModel(customerId: Int) : ScheduleViewModel() {
    val customerKey = ModelInstanceTracker(Customer::class, customerId);

    /** The page's view model factory passes the fragment arguments (customer_id) as saved state. */
    constructor(state: androidx.lifecycle.SavedStateHandle) : this(state.get<Int>("customer_id") ?: 0)
    val customerLiveData = MutableLiveData<Customer?>();

    override fun refreshData() {
        // Takes the first Customer whose id equals the tracked modelId and detaches it before
        // publishing; no match publishes null. Setting value requires the main thread.
        customerLiveData.value =
            (realm.where(Customer::class.java).equalTo("id", customerKey.modelId)).findFirst()?.also {
                it.detach();
            };
    }
}
