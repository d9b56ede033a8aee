/*
 * Suspends indefinitely while collecting connectivity states into the view model; it ends only
 * through cancellation or an exception.
 */
package app.report

import app.actions.ConnectivityMonitor

suspend fun connectionWatchCoroutine(viewModel: CustomReportViewModel): Nothing
= ConnectivityMonitor.state.collect(ConnectionStateCollector(viewModel))
