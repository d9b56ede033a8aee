package app.login.ui

import com.alritor.crewtracksandroid.ui.login.LoginActivity

// Collects the view model's events and hands each one to the activity.
suspend fun collectEvents(loginActivity: LoginActivity) {
    loginActivity.viewModel.events.collect(EventCollector(loginActivity))
}
