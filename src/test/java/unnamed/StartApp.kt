/*
 * Registers three codecs and the ClearKey scheme in the shadowed device before the activity
 * starts. It then clicks each category menu item, waits through TestDevice.rows for that list to
 * load, and prints the list. Finally it opens the first row of the last list shown, which is
 * audio, and prints the details screen once that screen fills.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parseus.codecinfo.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.TestDevice.addClearKey
import unnamed.TestDevice.addCodec
import unnamed.TestDevice.rows
import unnamed.TestDevice.startMain
import unnamed.TestDevice.waitFor

/**
 * Starts the app (MainActivity under Robolectric) on a device with a few codecs and a DRM scheme,
 * and prints what its list screens and a details screen show. Not one of the tests: see README.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    /**
     * Prints only the rows laid out as children, each as its text1 and text2 views separated by a
     * bar.
     */
    private fun print(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.forEach {
        println("  " + it.findViewById<TextView>(android.R.id.text1).text + " | " + it.findViewById<TextView>(android.R.id.text2).text)
    }

    @Test
    fun start() {
        addCodec("c2.android.aac.decoder", "audio/mp4a-latm")
        addCodec("c2.android.opus.decoder", "audio/opus")
        addCodec("c2.android.avc.decoder", "video/avc")
        addClearKey()
        val activity = startMain().get()
        for (category in listOf(R.id.video, R.id.drm, R.id.audio)) {
            shadowOf(activity).clickMenuItem(category)
            // The result is unused: the call is here to wait until the newly chosen list has
            // loaded before it is printed.
            rows(activity)
            println("== list: " + activity.title)
            print(activity.findViewById(R.id.recyclerView))
        }
        rows(activity).first().itemView.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        val details = activity.supportFragmentManager.findFragmentById(R.id.content_fragment) as DetailsFragment
        // Details load asynchronously, so this waits until at least one row is laid out.
        waitFor { details.binding.recyclerView.childCount > 0 }
        println("== details: " + details.binding.header.text)
        print(details.binding.recyclerView)
    }
}
