package app.login.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alritor.crewtracksandroid.ui.login.LoginActivity

// Collects the UI state while the activity is resumed.
suspend fun collectUiStateOnResume(loginActivity: LoginActivity) {
    // Collection starts on each resume and is cancelled on pause, so state emitted while paused is
    // not delivered.
    loginActivity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectUiState(loginActivity)
    }
}
