/*
 * Draws the login screen inside a box with the theme's background colour. Each input of the page
 * is read from its own State, so a change to any of them recomposes the page.
 */
package app.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import app.theme.ThemeColors

// Root layout of the login screen.
internal class LoginLayoutLambda(
    private val loginActivity: LoginActivity,
    private val hiddenState: State<Boolean>,
    private val loginState: State<LoginState>,
    private val formState: State<LoginFormState>,
    private val loadingText: State<String>,
    private val loadingState: State<Boolean>,
) {
    @Composable
    operator fun invoke() {
        val bgModifier = Modifier.background(ThemeColors.background)

        // TopStart alignment pins the page to the top leading corner, which is mirrored in
        // right-to-left layouts.
        Box(modifier = bgModifier, contentAlignment = Alignment.TopStart) {
            // The login page is only shown while the hidden flag is off.
            if (!hiddenState.value) {
                // A new callback built with the argument 3 is created on every recomposition.
                loginActivity.LoginPage(
                    loginState.value,
                    formState.value,
                    LoginActivityCallback(loginActivity, 3),
                    loadingText.value,
                    loadingState.value,
                )
            }
        }
    }
}
