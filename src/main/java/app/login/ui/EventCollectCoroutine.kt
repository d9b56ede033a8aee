package app.login.ui

import com.alritor.crewtracksandroid.ui.login.LoginActivity

// Collects the view model's events and hands each one to the activity.
suspend fun collectEvents(loginActivity: LoginActivity) {
    // `Pa.k_2.h` wraps the events flow the same way the UI-state flow is wrapped.
    Pa.k_2.h(loginActivity.viewModel.events).collect(EventCollector(loginActivity))
}
