/*
 * Forwards each connectivity state emission to an OrganizationCollector for the view model until
 * collection ends.
 */
package app.login.ui

import app.actions.ConnectivityMonitor

class OrganizationObserver(private val viewModel: LoginViewModel) {

    suspend fun observe() {
        ConnectivityMonitor.state.collect(OrganizationCollector(viewModel))
    }

}
