/*
 * Builds the LaunchDarkly context for a signed-in user from these fields, adding the device's SDK
 * level and a fixed app version string.
 */
package app.featureflags

import android.os.Build
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext

/**
 * Contains all info required to identify user in LaunchDarkly
 */
data class UserInfo(
    val userId: Int,
    val username: String,
    val displayName: String,
    val email: String?,
    val orgId: Int,
    val orgCode: String,
    val orgName: String,
    val deviceId: Int,
    val token: String,
) {
    /**
     * Transform the UserInfo into an LDContext for tracking
     */
    fun toLDContext(): LDContext =
        LDContext.builder(
            ContextKind.DEFAULT,
            if (email.isNullOrBlank()) {
                // A null, empty or whitespace-only email falls back to the numeric user id as the
                // key, so userId 42 gives "42".
                userId.toString()
            } else {
                email
            },
        ).apply {
            name(username)
            // A blank but non-null email is still stored as the email attribute, even though the
            // key then uses the id.
            if (email != null) set("email", email)
            set("organization_id", orgId)
            set("organization_name", orgName)
            set("platform", "Android")
            set("os", Build.VERSION.SDK_INT)
            set("app_version", "0.27.20")
        }.build()
}
