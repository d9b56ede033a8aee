/*
 * Initializes LDClient with a mobile key and a context keyed "0", then reads two FeatureFlag
 * values before and after geofencing is set. With no flag data, geofencing reads false and
 * telriLor reads true. After setFlag and an idle, geofencing reads true both as a value and
 * through its flow, and telriLor is unchanged.
 */
package com.alritor.crewtracksandroid

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.alritor.crewtracksandroid.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class FeatureFlagTest {
    @Test
    fun geofencingAnswersItsDefaultUntilTheFlagIsSet() {
        val config = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled).mobileKey("test-key").build()
        // The last argument is the start wait in seconds; 0 returns without waiting for flag data.
        LDClient.init(ApplicationProvider.getApplicationContext<Application>(), config, LDContext.create("0"), 0)

        assertFalse(FeatureFlag.geofencing.value)
        assertTrue(FeatureFlag.telriLor.value)

        LDClient.get().setFlag("geofencing", LDValue.of(true))
        // Idles so that work the flag change posted to the main looper runs before the reads.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(FeatureFlag.geofencing.value)
        assertEquals(true, FeatureFlag.geofencing.flow.value)
        assertTrue(FeatureFlag.telriLor.value)
    }
}
