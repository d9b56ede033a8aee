/*
 * Feeds the login view model's LiveData into LoginPage: each stream is observed as Compose state,
 * and form edits are written straight back into formState. The progress flag collapses the page.
 */
package com.alritor.crewtracksandroid.ui.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.login.ui.AnimPhase
import app.login.ui.LoginFormState
import app.login.ui.LoginState

/** The login page with the view model's current states, as the activity's content shows it. */
@Composable
fun LoginActivity.LoginContent() {
    // Until the first value arrives, the page starts in the OrgLogin phase with the flag false.
    val loginState by viewModel.loginState.observeAsState(LoginState(AnimPhase.OrgLogin, false))
    val formState by viewModel.formState.observeAsState(LoginFormState())
    val showProgress by viewModel.showProgress.observeAsState(false)
    LoginPage(
        state = loginState,
        formState = formState,
        onFormStateChange = { viewModel.formState.value = it },
        updateVersion = viewModel.reportedVersion,
        collapsed = showProgress
    )
}
