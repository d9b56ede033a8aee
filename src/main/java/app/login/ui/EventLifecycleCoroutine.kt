package app.login.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alritor.crewtracksandroid.ui.login.LoginActivity

// Collects the events while the activity is resumed.
suspend fun collectEventsOnResume(loginActivity: LoginActivity) {
    // Events emitted while the activity is not resumed are not collected here.
    loginActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectEvents(loginActivity)
    }
}
