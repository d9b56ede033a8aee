package app.schedule.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ScheduleRefreshCoroutine(val viewModel: ScheduleListViewModel) {
    suspend fun run() {
        // The organization settings are loaded before the lists are refreshed
        viewModel.viewModelScope.launch { ScheduleLoadCoroutine(viewModel).run() }.join()
        val allDeferred: List<Deferred<*>>
        // With individual entry on, the other lists are cleared and only the production list is
        // refreshed.
        if (viewModel.individualEntryEnabled.getValue() == true) {
            val createState = viewModel.loadingState
            createState.setValue(createState.getValue()?.let { it.copy(isLoading = false) })
            viewModel.loading.setValue(emptyList())
            viewModel.refreshing.setValue(emptyList())
            allDeferred = listOf(viewModel.viewModelScope.async { ProductionScheduleIdField(viewModel).run() })
        } else {
            allDeferred = listOf(
                viewModel.viewModelScope.async { ProductionScheduleIdField(viewModel).run() },
                viewModel.viewModelScope.async { ProductionScheduleIdField(viewModel).run() },
                viewModel.viewModelScope.async { ProductionScheduleIdField(viewModel).run() }
            )
        }
        // Every refresh finishes before a queued refresh runs, so two refresh rounds never overlap
        // here.
        allDeferred.awaitAll()
        if (viewModel.pendingRefresh) {
            // The flag is cleared before refreshing again so the request runs once.
            viewModel.pendingRefresh = false
            viewModel.refreshData()
        }
    }
}

/**
 * A load of the refresh: reads the list's schedules and shows them on the pages (the view model's
 * loadScheduleData, which fills every page at once; each page's load of the refresh runs it).
 */
class ProductionScheduleIdField(private val viewModel: ScheduleListViewModel) {
    suspend fun run() = viewModel.loadScheduleData()
}
