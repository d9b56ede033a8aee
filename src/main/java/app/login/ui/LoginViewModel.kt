package app.login.ui

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.ErrorReporter
import app.sync.SyncResult
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * State and work of the login screen: the organization code step, the user login step and the
 * initial download. Requests run on the IO dispatcher; the LiveData is posted from there.
 */
class LoginViewModel(application: Application) : AndroidViewModel(application) {
    val tag = "LoginViewModel"

    val prefs: SharedPreferences = application.getSharedPreferences(
        application.getString(R.string.preference_file_key), Context.MODE_PRIVATE
    )

    val loginState = MutableLiveData<LoginState>()
    val formState = MutableLiveData(LoginFormState())
    val showProgress = MutableLiveData(false)
    val downloadComplete = MutableLiveData(false)

    /** Network errors, shown by the activity while it is resumed. */
    val events = MutableSharedFlow<Exception>(extraBufferCapacity = 8)

    var reportedVersion: String? = null
    var isFirstLogin = false

    /** True when an organization was saved by an earlier organization check. */
    fun restoreOrganizationSession(): Boolean =
        prefs.getString("organization_code", null) != null && prefs.getInt("organization_id", 0) != 0

    fun attemptOrgLogin(code: String) {
        loginState.value = LoginState(AnimPhase.OrgLogin, true)
        viewModelScope.launch(Dispatchers.IO) { OrganizationCheck(this@LoginViewModel, code).check() }
    }

    fun attemptUserLogin(username: String, password: String, deviceName: String) {
        loginState.value = LoginState(AnimPhase.UserLogin, true)
        val organizationCode = prefs.getString("organization_code", null) ?: ""
        viewModelScope.launch(Dispatchers.IO) {
            UserLoginFlow(username, password, organizationCode, deviceName, this@LoginViewModel).run()
        }
    }

    /**
     * Replaces the local database with the server's data (GET data/all); on success the activity
     * moves on to the main screen, otherwise the download page offers a retry.
     */
    fun startInitialDownload() {
        viewModelScope.launch(Dispatchers.IO) {
            val realm = Realm.getDefaultInstance()
            val cacheRealm = Realm.getInstance(AlritorApplication.cacheRealm)
            val result = try {
                Synchronizer.resetDatabase(realm, cacheRealm)
            } finally {
                realm.close()
                cacheRealm.close()
            }
            if (result == SyncResult.Success) {
                downloadComplete.postValue(true)
            } else {
                loginState.postValue(LoginState(AnimPhase.Downloading, false))
            }
        }
    }

    /** Shows the download page once the user is logged in. */
    fun gotoHome() {
        loginState.value = LoginState(AnimPhase.Downloading, true)
    }

    fun handleNetworkException(e: Exception) {
        ErrorReporter.log(tag, "Network exception: ${e::class.simpleName}: ${e.message}")
        events.tryEmit(e)
    }

    companion object {
        /** The "acme" organization uses its own feature flag client. */
        fun setAcmeServer(acme: Boolean) {
            FeatureFlag.isAcme = acme
        }
    }
}
