/*
 * Robolectric tests of the details screen: opening a codec or DRM row, leaving it by Up or Back,
 * and the wide two-pane layout. CodecCache and DeviceInfoCache are process-wide objects, so they
 * are emptied before each test along with the DRM schemes; otherwise entries would carry over
 * between tests. open clicks a row, runs the pending fragment transaction and waits until the
 * properties are loaded.
 */
package unnamed

import android.app.ActionBar
import com.parseus.codecinfo.R
import com.parseus.codecinfo.ui.MainActivity
import devicestubs.ShadowMediaDrm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaCodecList
import unnamed.TestDevice.addClearKey
import unnamed.TestDevice.addCodec
import unnamed.TestDevice.rows
import unnamed.TestDevice.startMain
import unnamed.TestDevice.waitFor

@RunWith(RobolectricTestRunner::class)
class DetailsTest {

    @Before
    fun emptyCaches() {
        ShadowMediaDrm.removeSchemes()
        CodecCache.propertyCache.clear()
        DeviceInfoCache.cache.clear()
    }

    private fun open(activity: MainActivity, row: android.view.View, pane: Int = R.id.content_fragment): DetailsFragment {
        row.performClick()
        // The click's transaction is committed asynchronously; this runs it so findFragmentById
        // sees the details.
        activity.supportFragmentManager.executePendingTransactions()
        val details = activity.supportFragmentManager.findFragmentById(pane) as DetailsFragment
        // Properties load asynchronously; waiting on propertyList keeps the asserts from racing
        // the load.
        waitFor { details.propertyList != null }
        return details
    }

    /**
     * Reads the DISPLAY_HOME_AS_UP bit of the action bar's display options.
     */
    private fun upArrow(activity: MainActivity) = activity.actionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0

    @Test
    fun codecRowOpensItsDetailsAndUpLeavesThem() {
        addCodec("c2.android.aac.decoder", "audio/mp4a-latm")
        val activity = startMain().get()
        val row = rows(activity).single().itemView
        val details = open(activity, row)
        assertEquals("c2.android.aac.decoder", details.binding.header.text.toString())
        assertTrue(details.propertyList.contains(Pair("Media type", "audio/mp4a-latm")))
        // The adapter's count matching the list shows the differ has applied the submitted
        // properties.
        assertEquals(details.propertyList.size, details.binding.recyclerView.adapter!!.itemCount)
        // In single-pane mode, opening details adds exactly one back stack entry.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(upArrow(activity))
        assertEquals(listOf(details), activity.navigationHistory)

        // the same row again changes nothing
        row.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        assertEquals(listOf(details), activity.navigationHistory)

        // Home is forwarded to the back dispatcher, where ItemClickListener pops the details.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_fragment) is CodecListFragment)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(!upArrow(activity) && activity.navigationHistory.isEmpty())

        // opened again with no codec left to read: served from the cache
        val reloadedRow = rows(activity).single().itemView
        // With the codec list emptied, getProperties would find no codec, so equal properties show
        // they came from the cache.
        ShadowMediaCodecList.reset()
        assertEquals(details.propertyList, open(activity, reloadedRow).propertyList)
    }

    @Test
    fun drmRowOpensItsDetailsAndBackLeavesThem() {
        addClearKey()
        val activity = startMain().get()
        shadowOf(activity).clickMenuItem(R.id.drm)
        val details = open(activity, rows(activity).single().itemView)
        assertEquals("ClearKey CDM", details.binding.header.text.toString())
        // This vendor value comes from the ShadowMediaDrm stub.
        assertTrue(details.propertyList.contains(Pair("vendor", "Google")))

        // Back reaches the callback that DetailsFragment registered in single-pane mode.
        activity.onBackPressed()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_fragment) is CodecListFragment)
        assertTrue(!upArrow(activity) && activity.navigationHistory.isEmpty())
    }

    @Test
    @Config(qualifiers = "w1000dp-land")
    fun wideScreenShowsDetailsBesideTheList() {
        addCodec("c2.android.aac.decoder", "audio/mp4a-latm")
        val activity = startMain().get()
        val details = open(activity, rows(activity).single().itemView, R.id.itemDetailsFragment)
        assertEquals("c2.android.aac.decoder", details.binding.header.text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content_fragment) is CodecListFragment)
        // In two-pane mode, details open beside the list with no back stack entry and no up arrow.
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertTrue(!upArrow(activity))
    }
}
