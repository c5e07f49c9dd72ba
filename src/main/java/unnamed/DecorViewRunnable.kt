/*
 * Tags a runnable with a kind and forwards run to it unchanged.
 */
package unnamed

/** A WindowCallbackWrapper listener: runs runnable once the decor view exists. */
class DecorViewRunnable(val kind: Int, val runnable: Runnable) : Runnable {
    override fun run() = runnable.run()
}
