/*
 * Holds the logged-in session in memory: user id, token, device id, and the User and Organization
 * rows loaded from Realm. setUser fills the ids and token, and loadUserDataFromRealm then resolves
 * user and organization from userId, so it only finds rows after setUser has run.
 * loadFromPreferences and saveLoginResponse move login data between SharedPreferences and
 * UserInfo. relogin, identify and logout hand the session to the relogin coroutines, the
 * LaunchDarkly client and the server.
 */
package app.featureflags

import android.content.SharedPreferences
import app.pdf.listeners.reloginCoroutine
import app.pdf.listeners.reloginResponseCoroutine
import app.photo.PhotoCache
import app.realm.ensureValid
import app.util2.findFirstOrNull
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.network.requests.LogoutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import com.alritor.crewtracksandroid.models.Organization
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.network.messages.LoginResponse
import com.launchdarkly.sdk.android.LDClient
import io.realm.Realm

object UserSession {

    // The session's auth token; the request and download code reads it under the name username
    var token: String? = null
    /**
     * Reading or writing username reads or writes token itself; the two never differ.
     */
    var username: String?
        get() = token
        set(value) { token = value }
    var user: User? = null
    var organization: Organization? = null
    var userId: Int = 0
    var deviceId: Int = 0

    val currentUserId: Int get() = userId
    val currentUser: User? get() = user
    val org: Organization? get() = organization

    /**
     * Load User and Organization from Realm into memory.
     */
    fun loadUserDataFromRealm(realm: Realm? = null): Boolean {
        // A passed realm stays open and remains the caller's; otherwise a default instance is
        // opened here and closed before returning.
        val realmInstance = realm ?: Realm.getDefaultInstance()
        user = realmInstance.where(User::class.java).equalTo("id", userId)
            .findFirstOrNull()?.also { it.ensureValid() }
        // With no user found, the organization query looks for id 0; the result is true only when
        // both rows were found.
        organization = realmInstance.where(Organization::class.java)
            .equalTo("id", user?.organization_id ?: 0)
            .findFirstOrNull()?.also { it.ensureValid() }
        if (realm == null) realmInstance.close()
        return user != null && organization != null
    }

    fun loadFromPreferences(prefs: SharedPreferences): UserInfo? {
        // Returns null when a required value is missing
        val userId = prefs.getInt("user_id", 0)
        // A missing user_id, device_id or organization_id reads as 0, email may be null and
        // display_name becomes empty, but a missing username, organization code, organization name
        // or token makes the whole result null.
        val username = prefs.getString("username", null) ?: return null
        val displayName = prefs.getString("display_name", null) ?: ""
        val email = prefs.getString("email", null)
        val deviceId = prefs.getInt("device_id", 0)
        val organizationId = prefs.getInt("organization_id", 0)
        val organizationCode = prefs.getString("organization_code", null) ?: return null
        val organizationName = prefs.getString("organization_name", null) ?: return null
        val token = prefs.getString("token", null) ?: return null

        return UserInfo(
            userId = userId,
            username = username,
            displayName = displayName,
            email = email,
            orgId = organizationId,
            orgCode = organizationCode,
            orgName = organizationName,
            deviceId = deviceId,
            token = token
        )
    }

    /**
     * Null ids are stored as 0, which is also the id loadUserDataFromRealm then queries.
     */
    fun setUser(userId: Int?, token: String?, deviceId: Int? = null) {
        this.userId = userId ?: 0
        this.token = token
        this.deviceId = deviceId ?: 0
    }

    /**
     * A response without a token returns null before anything is written to the preferences.
     */
    fun saveLoginResponse(response: LoginResponse, username: String?, password: String?, prefs: SharedPreferences): UserInfo? {
        // Validate critical response fields before saving
        if (response.token == null) return null

        // Save response data to SharedPreferences; organization_code and organization_name are left as stored
        prefs.edit().apply {
            // Missing id and device_id are saved as 0 and a missing sync_limit as 30; a null
            // username or password leaves the stored value as it was.
            putInt("user_id", response.id ?: 0)
            putString("email", response.email)
            username?.let { putString("username", it) }
            password?.let { putString("password", it) }
            putString("display_name", response.name)
            putString("token", response.token)
            putInt("device_id", response.device_id ?: 0)
            putInt("sync_limit", response.sync_limit ?: 30)
            putString("cloudfront_target", response.cloudfront_target)
            apply()
        }
        response.id?.let {
            // Example: username null, none stored and response name "Ann" gives "Ann"; with no
            // name either, the username is empty.
            val actualUsername = when {
                username != null -> username
                else -> prefs.getString("username", null) ?: response.name ?: ""
            }
            // A missing organization code, organization name or device_id returns null from
            // saveLoginResponse itself, after the preferences were already written.
            return UserInfo(
                userId = it,
                username = actualUsername,
                displayName = response.name ?: "",
                email = response.email,
                orgId = prefs.getInt("organization_id", 0),
                orgCode = prefs.getString("organization_code", null) ?: return null,
                orgName = prefs.getString("organization_name", null) ?: return null,
                deviceId = response.device_id ?: return null,
                token = response.token ?: return null
            )
        }

        // Reached only when the response has no id.
        return null
    }

    /**
     * Switches the LaunchDarkly client to the context of the given user.
     */
    fun identify(info: UserInfo) {
        LDClient.get().identify(info.toLDContext())
    }


    /**
     * Logs in again with the stored credentials; the answer goes to the activity on the main thread
     * (initial: the relogin at app start).
     */
    suspend fun relogin(activity: AlritorActivity, isInitialLogin: Boolean) {
        // reloginCoroutine fills these refs with the response or the exception; the response
        // handler then reads both on the main thread.
        val result = Ref.ObjectRef<LoginResponse?>()
        val error = Ref.ObjectRef<Exception?>()
        reloginCoroutine(activity, result, error)
        withContext(Dispatchers.Main) {
            reloginResponseCoroutine(activity, error, result, isInitialLogin)
        }
    }

    /**
     * Ends the session [token] on the server, then drops the cached photos whether or not the
     * request succeeded.
     */
    fun logout(token: String?) {
        // Exceptions from the request are printed and swallowed, so logout does not throw because
        // of it.
        try {
            LogoutRequest(token).send()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PhotoCache.cleanUpPhotos(true)
    }
}
