package app.login.ui

import com.alritor.crewtracksandroid.ui.login.LoginActivity

// Form-state callback of the login screen; kind 3 stores the edited form in the view model.
internal class LoginActivityCallback(
    private val loginActivity: LoginActivity,
    private val kind: Int,
) : (LoginFormState) -> Unit {
    override fun invoke(formState: LoginFormState) {
        loginActivity.viewModel.formState.value = formState
    }
}
