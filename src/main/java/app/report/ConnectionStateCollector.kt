/*
 * Reflects each network state into the report view state; on a connection it also clears the error
 * message, records that the network has been available, and asks the view model to refresh its
 * data.
 */
package app.report

import app.actions.NetworkState
import kotlinx.coroutines.flow.FlowCollector

class ConnectionStateCollector(val viewModel: CustomReportViewModel):FlowCollector<NetworkState> {
    override suspend fun emit(value: NetworkState) {
            val reportViewState = viewModel.reportViewState
            reportViewState.value = reportViewState.value?.copy(networkAvailable = value == NetworkState.Connected)
            if (value == NetworkState.Connected) {
                // Reads the value that was just written, so this second copy keeps the
                // networkAvailable flag.
                reportViewState.value = reportViewState.value?.copy(
                    errorMessage = null, networkHasBeenAvailable = true
                )
                viewModel.refreshData()
            }
        }
}
