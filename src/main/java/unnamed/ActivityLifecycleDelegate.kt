/*
 * Hooks activity creation so a DecorViewReadyRunnable runs for each new activity once its window
 * has a decor view. If the decor view already exists, the runnable runs at once. Otherwise a
 * listener is queued on a WindowCallbackWrapper installed as the window callback. Every other
 * lifecycle event is forwarded unchanged to a dynamic proxy backed by
 * CallbackProxyHandler.handler.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class ActivityLifecycleDelegate(
    val inputManager: InputMethodManager,
    val servedViewField: Field,
    val nextServedViewField: Field,
    val finishInputMethod: Method
) : Application.ActivityLifecycleCallbacks {
    /**
     * Each call on this proxy reaches the invoke method of CallbackProxyHandler.handler, passing
     * the interface method and its arguments.
     */
    val proxyCallbacks = Proxy.newProxyInstance(
        Application.ActivityLifecycleCallbacks::class.java.classLoader,
        arrayOf(Application.ActivityLifecycleCallbacks::class.java),
        CallbackProxyHandler.handler
    ) as Application.ActivityLifecycleCallbacks

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val window = activity.window
        val onDecorViewReady = DecorViewReadyRunnable(this, activity, 0)
        // peekDecorView returns null until the decor view has been created, and it never forces
        // creation itself.
        if (window.peekDecorView() != null) {
            onDecorViewReady.run()
            return
        }
        // No decor view yet: run once the window callback wrapper reports it
        val listener = DecorViewRunnable(0, onDecorViewReady)
        val callback = window.callback
        // A wrapper already set on this window is reused, so later listeners join one wrapper
        // instead of nesting wrappers. Otherwise the current callback is wrapped and the wrapper
        // replaces it.
        val wrapper = callback as? WindowCallbackWrapper
            ?: WindowCallbackWrapper(callback).also { window.callback = it }
        wrapper.listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) = proxyCallbacks.onActivityStarted(activity)
    override fun onActivityResumed(activity: Activity) = proxyCallbacks.onActivityResumed(activity)
    override fun onActivityPaused(activity: Activity) = proxyCallbacks.onActivityPaused(activity)
    override fun onActivityStopped(activity: Activity) = proxyCallbacks.onActivityStopped(activity)
    override fun onActivityDestroyed(activity: Activity) = proxyCallbacks.onActivityDestroyed(activity)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = proxyCallbacks.onActivitySaveInstanceState(activity, outState)

}
