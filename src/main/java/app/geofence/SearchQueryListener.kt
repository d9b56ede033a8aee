/*
 * Callback that stores each typed query in the dialog view model's searchString and then calls
 * filterJobs.
 */
package app.geofence

class SearchQueryListener(
    private val dialogState: AddJobItemGeofenceDialog?,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(query: String) {
        when (kind) {
            0 -> {
                val viewModel = dialogState?.viewModel
                // With no dialog or no view model, the query is dropped and nothing is filtered.
                if (viewModel != null) {
                    viewModel.searchString.value = query
                    viewModel.filterJobs()
                }
            }
            else -> {
                val viewModel = dialogState?.viewModel
                if (viewModel != null) {
                    viewModel.searchString.value = query
                    viewModel.filterJobs()
                }
            }
        }
    }
}
