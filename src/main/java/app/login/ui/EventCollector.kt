package app.login.ui

import app.dialog.MessageDialogFragment
import app.featureflags.ErrorCodes
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.network.exceptions.ForbiddenException
import com.alritor.crewtracksandroid.network.exceptions.UnauthorizedException
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector

// Shows each network error of the login view model: an expired app gets the upgrade dialog, any
// other error a message dialog with the error's text (a refused login, which has none, says so).
internal class EventCollector(private val loginActivity: LoginActivity) : FlowCollector<Exception> {
    override suspend fun emit(value: Exception) {
        if (value is ForbiddenException && value.error == ErrorCodes.ExpiredApp) {
            loginActivity.showUpgradeDialog(value.message)
            return
        }
        val message = value.message ?: loginActivity.getString(if (value is UnauthorizedException) R.string.login_refused else R.string.general_error)
        MessageDialogFragment(loginActivity.getString(R.string.error_label), message)
            .show(loginActivity.supportFragmentManager, "dialog")
    }
}
