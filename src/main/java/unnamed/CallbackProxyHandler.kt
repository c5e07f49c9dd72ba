/*
 * A single InvocationHandler whose every proxied call does nothing and returns null.
 */
package unnamed

import java.lang.reflect.InvocationHandler

object CallbackProxyHandler {
    /** The lifecycle callbacks that ActivityLifecycleDelegate forwards need no work. */
    val handler = InvocationHandler { _, _, _ -> null }
}
