/*
 * Describes the device and OS. The secondary constructor reads brand, model, build id and release
 * from Build, replacing nulls with empty strings, and passes them to the primary constructor.
 * Device type, display name, capitalised manufacturer, major OS version and hardware class are
 * computed lazily in PUBLICATION mode. Concurrent first reads may therefore run an initializer
 * more than once, but all callers see one stored value. The device type comes from the context's
 * resource configuration.
 */
package device

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import app.device.DeviceType
import java.util.Locale

/**
 * Device and OS details read from [Build]; derived values are computed lazily.
 */
class DeviceInfo(
        appContext: Context,
        rawDeviceBrand: String,
        rawDeviceModel: String,
        rawDeviceId: String,
        rawOsVersion: String
) : AndroidInfoProvider {

    constructor(appContext: Context) : this(
            appContext,
            Build.BRAND ?: "",
            Build.MODEL ?: "",
            Build.ID ?: "",
            Build.VERSION.RELEASE ?: ""
    )

    override val deviceType: DeviceType by lazy(LazyThreadSafetyMode.PUBLICATION) {
        resolveDeviceType(rawDeviceModel, appContext)
    }

    // Brand and model, unless the model already names the brand
    override val displayName: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // With brand "google" and model "Pixel 7" this gives "Google Pixel 7". The containment
        // check uses the capitalised manufacturer and is case-sensitive.
        if (manufacturer.isBlank() || model.contains(manufacturer)) model else "$manufacturer $model"
    }

    override val manufacturer: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Only the first character is changed, using the US locale, so "samsung" becomes "Samsung"
        // and an empty brand stays empty.
        rawDeviceBrand.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.US) else it.toString() }
    }

    override val model: String = rawDeviceModel

    override val deviceId: String = rawDeviceId

    override val platform: String = "Android"

    override val osVersion: String = rawOsVersion

    override val osMajorVersion: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Takes the text before the first dot: "13.1" gives "13", and "14" or an empty string is
        // returned unchanged.
        osVersion.split('.').first()
    }

    override val deviceClass: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Read from Build on first access rather than taken from the constructor parameters.
        Build.HARDWARE ?: ""
    }

    companion object {
        /**
         * The TV check runs first, so a large-screen TV still reports TV. Size classes large and
         * above give TABLET because the size constants increase with size; everything else is
         * MOBILE.
         */
        private fun resolveDeviceType(model: String, appContext: Context): DeviceType {
            val configuration = appContext.resources.configuration
            return when {
                (configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION -> DeviceType.TV
                (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE -> DeviceType.TABLET
                else -> DeviceType.MOBILE
            }
        }
    }
}
