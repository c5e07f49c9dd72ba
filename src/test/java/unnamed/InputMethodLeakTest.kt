/*
 * Checks that destroying MainActivity makes InputMethodManager drop a view of that activity held
 * in its private mServedView field. The view is planted there by reflection. Pausing and stopping
 * must leave it in place, and only destroy may clear it.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.parseus.codecinfo.R
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputMethodLeakTest {

    @Test
    fun managerLetsGoOfADestroyedActivitysView() {
        val controller = TestDevice.startMain()
        val manager = controller.get().getSystemService(InputMethodManager::class.java)
        val servedView = InputMethodManager::class.java.getDeclaredField("mServedView").apply { isAccessible = true }
        val view = controller.get().findViewById<View>(R.id.content_fragment)
        servedView.set(manager, view)
        controller.pause().stop()
        assertSame(view, servedView.get(manager))
        controller.destroy()
        assertNull(servedView.get(manager))
    }
}
