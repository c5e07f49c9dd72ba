/*
 * Sets up what the app sees as its device through Robolectric shadows, and drives the main looper
 * until asynchronous loads finish. addCodec and addClearKey fill the shadowed codec list and DRM
 * schemes, and startMain brings MainActivity up. rows, which titles builds on, commits pending
 * fragment transactions. It then polls through waitFor until the list fragment's RecyclerView has
 * laid out every adapter item.
 */
package unnamed

import android.media.MediaFormat
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parseus.codecinfo.R
import com.parseus.codecinfo.ui.MainActivity
import devicestubs.ShadowMediaDrm
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.time.Duration
import java.util.UUID

/** What the tests give the app as its device (codecs, a DRM scheme), and how they wait for its loads. */
object TestDevice {
    val CLEARKEY: UUID = UUID.fromString("e2719d58-a985-b3c9-781a-b030af78d30e")

    fun addCodec(name: String, mediaType: String) {
        val format = MediaFormat()
        format.setString(MediaFormat.KEY_MIME, mediaType)
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
        // Only video codecs get a color format; audio ones are built without any.
        if (mediaType.startsWith("video/")) capabilities.setColorFormats(intArrayOf(0x7f420888))
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities.build()).build()
        )
    }

    /**
     * The shadowed MediaDrm answers getPropertyString only for "description" and "vendor"; any
     * other name throws.
     */
    fun addClearKey() =
        ShadowMediaDrm.addScheme(CLEARKEY, mapOf("description" to "ClearKey CDM", "vendor" to "Google"))

    /** Runs the main looper, and lets Dispatchers.IO work, until done() holds. */
    fun waitFor(done: () -> Boolean) {
        // Each round moves the main looper's clock on by 10 ms and runs what is due, then sleeps
        // 10 ms of real time so background threads can work. It gives up after 300 rounds, about 3
        // s of real sleep.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    fun startMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup()

    /** The list screen's rows, once it has loaded. */
    fun rows(activity: MainActivity): List<RecyclerView.ViewHolder> {
        activity.supportFragmentManager.executePendingTransactions()
        val list = activity.supportFragmentManager.findFragmentById(R.id.content_fragment) as CodecListFragment
        waitFor { list.view != null && list.binding.recyclerView.adapter != null }
        val recyclerView = list.binding.recyclerView
        // An empty list passes at once, since 0 children equal 0 items.
        waitFor { recyclerView.childCount == recyclerView.adapter!!.itemCount }
        return (0 until recyclerView.childCount).map { recyclerView.getChildViewHolder(recyclerView.getChildAt(it)) }
    }

    fun titles(activity: MainActivity) =
        rows(activity).map { it.itemView.findViewById<TextView>(android.R.id.text1).text.toString() }
}
