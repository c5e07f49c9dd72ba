/*
 * When run, it listens for the activity's decor view to detach. On detach, it takes the manager's
 * mH object as a lock. Under that lock it checks whether the manager's served or next served view
 * belongs to that window, and if so it invokes finishInputLocked. The fields and method come from
 * the ActivityLifecycleDelegate built in CodecInfoApp.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Watches the activity's decor view: once it leaves its window, the InputMethodManager must not
 * keep a view of that window as its served or next served view, or it holds the destroyed activity.
 */
class DecorViewReadyRunnable(
    val delegate: ActivityLifecycleDelegate,
    val activity: Activity,
    val kind: Int
) : Runnable, View.OnAttachStateChangeListener {

    override fun run() = activity.window.decorView.addOnAttachStateChangeListener(this)

    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        // Removing itself first makes this run once per decor view and drops the listener's hold
        // on the activity.
        view.removeOnAttachStateChangeListener(this)
        val manager = delegate.inputManager
        val lock = InputMethodManager::class.java.getDeclaredField("mH").apply { isAccessible = true }.get(manager)
        synchronized(lock) {
            val served = delegate.servedViewField.get(manager) as View?
            val nextServed = delegate.nextServedViewField.get(manager) as View?
            if (served?.rootView == view || nextServed?.rootView == view) {
                delegate.finishInputMethod.invoke(manager)
            }
        }
    }
}
