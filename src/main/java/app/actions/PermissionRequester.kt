package app.actions

import android.content.Context
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Asks the user for runtime permissions on behalf of [activity]; must be built before the activity
 * is started. Denied permissions are explained with their rationale by [PermissionResultHandler],
 * which then passes whether all were granted to the request's callback.
 */
class PermissionRequester(activity: FragmentActivity) {
    val context: Context = activity
    val fragmentManager: FragmentManager = activity.supportFragmentManager

    /** Rationale text of each permission of the current request, by permission name. */
    var permissionLabels: Map<String, String> = emptyMap()
    var callback: ((Boolean) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    private val launcher = activity.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultHandler(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )

    fun request(vararg requests: PermissionRequest, callback: (Boolean) -> Unit) {
        permissionLabels = requests.associate { it.permission to it.rationaleMessage }
        this.callback = callback
        launcher.launch(requests.map { it.permission }.toTypedArray())
    }
}
