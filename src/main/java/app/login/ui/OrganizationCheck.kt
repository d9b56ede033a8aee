/*
 * Resolves an organization code against the server and, on success, stores the organization's id,
 * code and name in the view model's preferences, then moves the login UI to the user-login phase.
 * A failed request is logged, passed to the view model's network-exception handling, and posts a
 * state that stays on the organization phase with entry disabled. If send() itself returns null,
 * check() returns without posting any state.
 */
package app.login.ui

import app.analytics.ErrorReporter
import com.alritor.crewtracksandroid.network.messages.UserOrganization
import com.alritor.crewtracksandroid.network.requests.OrganizationCheckRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrganizationCheck(
    private val viewModel: LoginViewModel,
    private val code: String
) {

    suspend fun check() {
        val organization: UserOrganization? = try {
            OrganizationCheckRequest(code).send()
        } catch (e: Exception) {
            ErrorReporter.log(viewModel.tag, "Organization check error (${e::class.simpleName})")

            viewModel.handleNetworkException(e)

            viewModel.loginState.postValue(LoginState(
                animPhase = AnimPhase.OrgLogin,
                entryEnabled = false
            ))

            null
        }

        if (organization == null) return

        ErrorReporter.log(viewModel.tag, "Organization check succeeded")

        // Save organization settings
        val editor = viewModel.prefs.edit()
        editor.putInt("organization_id", organization.id)
        editor.putString("organization_code", code)
        editor.putString("organization_name", organization.name)
        // The flag is written only for this one code and removed for every other code, so
        // switching organizations leaves no stale flag.
        if (code == "acme") {
            editor.putBoolean("acme", true)
        } else {
            editor.remove("acme")
        }
        editor.apply()

        // The state is assigned directly rather than through postValue, so this step runs on the
        // main dispatcher.
        withContext(Dispatchers.Main) {
            viewModel.loginState.value = LoginState(
                animPhase = AnimPhase.UserLogin,
                entryEnabled = false
            )
        }

    }
}
