/*
 * Opens a screen chosen by kind when invoked: kind 0 the system app-details page of a fixed maps
 * package, kind 1 the location source settings, and any other kind returns the result of a helper
 * call.
 */
package app.actions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pspdfkit.internal.utilities.DeviceUtils

class SettingsLauncher(private val ctx: Context, private val kind:Int) : () -> Any? {

    public override fun invoke():Any? {
        when (kind) {
            0 -> {
                // If no activity handles the intent, the stack trace is printed and Unit is
                // returned instead of throwing.
                return try {
                    ctx.startActivity(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.google.android.apps.maps")))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
            1 -> {
                // There is no catch here, so a missing settings activity throws to the caller.
                return ctx.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
            }
            else -> {
                return DeviceUtils.a(ctx)
            }
        }
    }
}
