package com.alritor.crewtracksandroid

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy
import javax.inject.Named

/**
 * Robolectric as Android starts the app: the manifest's content providers (FirebaseInitProvider,
 * androidx.startup's InitializationProvider for WorkManager) are created before Application.onCreate;
 * the device is online (its default network reaches the internet, which Robolectric's lacks).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector()
        .bind(AndroidSandbox.TestEnvironmentSpec::class.java, AndroidSandbox.TestEnvironmentSpec(WithProviders::class.java))
        .build()
) {
    class WithProviders(
        @Named("runtimeSdk") runtimeSdk: Sdk,
        @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>,
        lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
        init {
            setInstallContentProviders(true)
            // Android's runtime logs a background thread's uncaught exception; with no default handler, Crashlytics'
            // handler would end the JVM (Firebase Sessions finds no service to bind under Robolectric)
            if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("uncaught in ${thread.name}: $e") }
            }
        }

        override fun setUpApplicationState(tmpDirName: String?, config: ConfigurationStrategy.Configuration?, appManifest: AndroidManifest?) {
            super.setUpApplicationState(tmpDirName, config, appManifest)
            // the default network comes up with internet, as a phone's does: the app's network callbacks hear it
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            val network = cm.activeNetwork ?: return
            val capabilities = cm.getNetworkCapabilities(network) ?: return
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(cm).setNetworkCapabilities(network, capabilities)
            shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(network) }
        }
    }
}
