/*
 * Kotlin delegation forwards every Window.Callback method. Only onContentChanged is overridden:
 * the pending DecorViewRunnables run after the wrapped callback.
 */
package unnamed

import android.view.Window

/**
 * Passes every call on to the wrapped callback; once the window's content is set (its decor view
 * exists), runs its listeners, once.
 */
class WindowCallbackWrapper(private val callback: Window.Callback) : Window.Callback by callback {

    val listeners = ArrayList<DecorViewRunnable>()

    override fun onContentChanged() {
        callback.onContentChanged()
        listeners.forEach { it.run() }
        // Clearing means a later setContentView does not run them again.
        listeners.clear()
    }
}
