package device

import android.os.Build

/**
 * Tells the SDK level the app runs on; DEFAULT reads it from [Build.VERSION].
 */
interface BuildVersionProvider {
    val sdkVersion: Int

    companion object {
        val DEFAULT: BuildVersionProvider = object : BuildVersionProvider {
            override val sdkVersion: Int
                get() = Build.VERSION.SDK_INT
        }
    }
}
