package app.login.ui

import com.alritor.crewtracksandroid.ui.login.LoginActivity

// Collects the view model's UI state and hands each value to the activity.
suspend fun collectUiState(loginActivity: LoginActivity) {
    // `Pa.k_2.h` wraps the flow first; collection suspends until the caller's coroutine is
    // cancelled.
    Pa.k_2.h(loginActivity.viewModel.uiState).collect(UiStateCollector(loginActivity))
}
