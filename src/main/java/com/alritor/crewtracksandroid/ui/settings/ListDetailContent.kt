/*
 * Bridges the settings fragment into Compose. Content reads the current page list from the held
 * State and hands it to SettingsContentMain, along with a detail navigation action and the type 1
 * dialog action, which shows the logout confirmation.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import core.DetailNavigationAction
import app.ui.compose2.ListDetailViewModel
import widgets.SettingsContentMain

 class ListDetailContent(
    private val state: State<List<SettingsPage>>,
    private val fragment: SettingsFragment
) {
    @Composable
    fun Content(viewModel: ListDetailViewModel<*>) {

        val state = state.value
        SettingsContentMain(
            state,
            DetailNavigationAction(21, fragment, viewModel),
            SettingsDialogAction(fragment, 1)
        )
    }
}
