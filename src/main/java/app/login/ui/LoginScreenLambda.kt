package app.login.ui

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.ui.login.LoginActivity

// Re-renders the authentication prompt of the login screen.
internal class LoginScreenLambda(
    private val loginActivity: LoginActivity,
    private val isLoading: Boolean,
    private val changed: Int,
) {
    /**
     * `changed` is kept but never read; only `isLoading` affects the output.
     */
    @Composable
    operator fun invoke() {
        loginActivity.DownloadPage(isLoading)
    }
}
