/*
 * A Robolectric test that initializes ConnectivityMonitor with the application context. It then
 * replaces the capabilities of the shadow ConnectivityManager's active network twice, reading
 * currentState after each change. The test expects Disconnected without NET_CAPABILITY_INTERNET
 * and Connected once that capability is present.
 */
package app.actions

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.alritor.crewtracksandroid.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The connection rule the sync and report pages wait on: online only with internet capability. */
@RunWith(AppTestRunner::class)
class ConnectivityMonitorTest {
    @Test
    fun connectedOnlyWhenTheActiveNetworkHasInternet() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The monitor is initialized before any capability change, so each following change is
        // what currentState is checked against.
        ConnectivityMonitor.initialize(context)
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A new ShadowNetworkCapabilities instance carries no capabilities, so this is an active
        // network that lacks internet.
        val withoutInternet = ShadowNetworkCapabilities.newInstance()
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, withoutInternet)
        assertEquals(NetworkState.Disconnected, ConnectivityMonitor.currentState)

        val withInternet = ShadowNetworkCapabilities.newInstance()
        // Adding this one capability is the only difference from the first case.
        shadowOf(withInternet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, withInternet)
        assertEquals(NetworkState.Connected, ConnectivityMonitor.currentState)
    }
}
