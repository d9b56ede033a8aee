/*
 * Chooses the login page from the ordinal of the state's animation phase: 0 draws the organisation
 * page, 1 the user page with the loading text, 2 the download page, and any other ordinal throws.
 * Every branch passes the state's entry flag.
 */
package app.login.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import kotlin.NoWhenBranchMatchedException

// Content of the login AnimatedContent: shows the form that belongs to the current login step.
internal class AnimatedContentLambda(
    private val loginActivity: LoginActivity,
    private val formState: LoginFormState,
    private val onChange: LoginActivityCallback,
    private val loadingText: String?,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, loginState: LoginState) {
        when (loginState.animPhase.ordinal) {
            0 -> {
                // Remembered with onChange as its key, so recompositions keep the same handler
                // until the callback itself changes.
                val onFormChange = remember(onChange) { { newState: LoginFormState -> onChange(newState) } }
                loginActivity.OrgLoginPage(loginState.entryEnabled, formState, onFormChange)
            }
            1 -> {
                val onFormChange = remember(onChange) { { newState: LoginFormState -> onChange(newState) } }
                loginActivity.UserLoginPage(loginState.entryEnabled, loadingText, formState, onFormChange)
            }
            // The download page takes no form state and no change handler.
            2 -> loginActivity.DownloadPage(loginState.entryEnabled)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
