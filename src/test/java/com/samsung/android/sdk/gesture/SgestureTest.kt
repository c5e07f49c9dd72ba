/*
 * Robolectric tests for the hand-gesture path. Before each test, the device's manufacturer and
 * sensor-hub feature are set to what Sgesture accepts. Each Sgesture gets its own fake
 * SContextManager through a ContextWrapper that answers "scontext". The first test sends hub
 * events at levels 2 and 3 and checks what reaches the listener before and after stop, plus the
 * usage broadcast. The second checks each exception that initialize, start and stop raise for
 * misuse or an unsupported device.
 */
package com.samsung.android.sdk.gesture

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.hardware.scontext.SContextEvent
import android.hardware.scontext.SContextManager
import android.os.Looper
import com.samsung.android.sdk.SsdkUnsupportedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class SgestureTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * With the context provider installed, initialize needs this permission:
     * errorsThatTheCodeChecks expects a SecurityException without it.
     */
    private val survey = "com.samsung.android.providers.context.permission.WRITE_USE_APP_FEATURE_SURVEY"

    @Before
    fun samsungDeviceWithSensorHub() {
        ShadowBuild.setManufacturer("samsung")
        shadowOf(app.packageManager).setSystemFeature("com.sec.feature.sensorhub", true)
    }

    /**
     * The level decides what Sgesture does here: 1 is refused, 2 and 3 are accepted, and only 3
     * passes the speed on.
     */
    private fun hub(level: Int) = SContextManager(Looper.getMainLooper()).apply { setFeatureLevel(7, level) }

    /**
     * Every other service still comes from the application, so only the hub differs between
     * Sgesture instances.
     */
    private fun device(hub: SContextManager): Context = object : ContextWrapper(app) {
        override fun getSystemService(name: String): Any? = if (name == "scontext") hub else super.getSystemService(name)
    }

    /**
     * Installing this package is what makes initialize check the survey permission and send the
     * usage broadcast; before it, initialize succeeds without the permission.
     */
    private fun installContextProvider() = shadowOf(app.packageManager).installPackage(
        PackageInfo().apply { packageName = "com.samsung.android.providers.context"; versionCode = 2 })

    @Test
    fun handEventsReachTheListenerUntilStop() {
        installContextProvider()
        shadowOf(app).grantPermissions(survey)
        // Each level gets a fresh hub, Sgesture and hand, so nothing carries over except the
        // broadcasts.
        for (level in 2..3) {
            val hub = hub(level)
            val sgesture = Sgesture()
            sgesture.initialize(device(hub))
            assertTrue(sgesture.isFeatureEnabled(Sgesture.TYPE_HAND_PRIMITIVE))
            val hand = SgestureHand(Looper.getMainLooper(), sgesture)
            val infos = ArrayList<SgestureHand.Info>()
            hand.start(0) { infos.add(it) }
            hub.send(SContextEvent(7, 4, 90, 12, 1000L))
            // Runs the main looper's queue so the posted event reaches the listener before the
            // asserts.
            shadowOf(Looper.getMainLooper()).idle()
            val info = infos.single()
            // The listener gets angle 90 and type 0 at both levels. The speed is 12 at level 3 and
            // 0 at level 2, because HandContextListener copies it only at level 3.
            assertEquals(listOf(90, if (level == 3) 12 else 0, 0), listOf(info.angle, info.speed, info.type))
            assertEquals(1000L, info.timeStamp)

            hand.stop()
            hub.send(SContextEvent(7, 0, 45, 0, 2000L))
            shadowOf(Looper.getMainLooper()).idle()
            // After stop, the second event is not delivered, so the list still holds the first
            // Info only.
            assertEquals(1, infos.size)
        }
        // Only the first broadcast is checked; it was sent by one of the two initializations with
        // the provider installed.
        val report = shadowOf(app).broadcastIntents.first()
        assertEquals("com.samsung.android.providers.context.log.action.USE_APP_FEATURE_SURVEY", report.action)
    }

    @Test
    fun errorsThatTheCodeChecks() {
        // A null context is rejected.
        assertThrows(IllegalArgumentException::class.java) { Sgesture().initialize(null) }
        val sgesture = Sgesture()
        sgesture.initialize(device(hub(2)))
        // A second initialize on the same instance is refused.
        assertThrows(IllegalStateException::class.java) { sgesture.initialize(device(hub(2))) }

        val hand = SgestureHand(Looper.getMainLooper(), sgesture)
        // stop before any start is refused, and so is a second start while one is running.
        assertThrows(IllegalStateException::class.java) { hand.stop() }
        hand.start(0) {}
        assertThrows(IllegalStateException::class.java) { hand.start(0) {} }
        hand.stop()

        // A hub at level 1 is reported as unsupported.
        assertThrows(SsdkUnsupportedException::class.java) { Sgesture().initialize(device(hub(1))) }

        ShadowBuild.setManufacturer("unknown")
        // Another manufacturer string is unsupported too, even at level 2.
        assertThrows(SsdkUnsupportedException::class.java) { Sgesture().initialize(device(hub(2))) }

        installContextProvider()
        // Now the provider is installed, but this test never granted the permission.
        assertThrows(SecurityException::class.java) { Sgesture().initialize(device(hub(2))) }
    }
}
