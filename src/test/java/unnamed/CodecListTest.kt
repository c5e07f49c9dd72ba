/*
 * Robolectric tests of the category list on stub devices from TestDevice and ShadowMediaDrm. They
 * cover which rows each category shows, that a failed read is reported once per list, and how the
 * first category follows the saved choice. All DRM schemes are removed before each test, so a DRM
 * row exists only after addClearKey.
 */
package unnamed

import com.parseus.codecinfo.R
import com.parseus.codecinfo.ui.CodecInfoApp
import devicestubs.ShadowMediaDrm
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.TestDevice.addClearKey
import unnamed.TestDevice.addCodec
import unnamed.TestDevice.startMain
import unnamed.TestDevice.titles
import unnamed.TestDevice.waitFor

@RunWith(RobolectricTestRunner::class)
class CodecListTest {

    @Before
    fun noDrm() = ShadowMediaDrm.removeSchemes()

    @Test
    fun listsTheChosenCategory() {
        addCodec("c2.android.aac.decoder", "audio/mp4a-latm")
        addCodec("c2.android.avc.decoder", "video/avc")
        addClearKey()
        val activity = startMain().get()
        // Nothing is saved yet, so audio comes first and shows only the AAC decoder; the video
        // codec and DRM scheme stay out.
        assertEquals(listOf("c2.android.aac.decoder"), titles(activity))

        // A menu tap goes through showCategory, which sets CodecType.current and replaces the
        // list.
        shadowOf(activity).clickMenuItem(R.id.video)
        assertEquals(CodecType.Video, CodecType.current)
        assertEquals(listOf("c2.android.avc.decoder"), titles(activity))

        shadowOf(activity).clickMenuItem(R.id.drm)
        assertEquals(CodecType.DRM, CodecType.current)
        assertEquals(listOf("ClearKey CDM"), titles(activity))
    }

    @Test
    fun nothingToReadIsSaidOncePerList() {
        // No codec is added, so the audio read is empty and the list reports an error.
        val activity = startMain().get()
        val list = activity.supportFragmentManager.findFragmentById(R.id.content_fragment) as CodecListFragment
        waitFor { ShadowToast.shownToastCount() == 1 }
        assertEquals("Unable to get codec info", ShadowToast.getTextOfLatestToast())

        // the same list loaded again keeps quiet
        activity.supportFragmentManager.beginTransaction().detach(list).commitNow()
        // Detach and attach recreate the view and reload it on the same fragment instance, whose
        // errorShown survives; no second toast is expected.
        activity.supportFragmentManager.beginTransaction().attach(list).commitNow()
        waitFor { list.binding.loadingIndicator.visibility == android.view.View.GONE }
        assertEquals(1, ShadowToast.shownToastCount())

        // The DRM list is a new fragment, so its own message appears.
        shadowOf(activity).clickMenuItem(R.id.drm)
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("Unable to get DRM info", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun firstCategoryIsTheSavedOneIfOffered() {
        val app = RuntimeEnvironment.getApplication() as CodecInfoApp
        app.saveSelectedCodec(2)
        startMain()
        waitFor { CodecType.current == CodecType.DRM }
        // With 2 not among the offered values, the result is 0.
        assertEquals(0, runBlocking { app.selectDefaultCodec(listOf(0, 1)) })
    }
}
