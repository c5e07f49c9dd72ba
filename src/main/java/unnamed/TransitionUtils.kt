/*
 * Builds the slide used when the list and details swap. A new Slide comes with each call, and the
 * excluded view keeps its own shared-element motion.
 */
package unnamed

import android.transition.Slide
import android.transition.Transition
import android.view.Gravity
import android.view.View

object TransitionUtils {

    /**
     * A slide in from the end for a screen that enters, out to the start for one that leaves; the
     * clicked row is left out, as it moves as the shared element.
     */
    @JvmStatic
    fun createTransition(view: View, enter: Boolean): Transition =
        Slide(if (enter) Gravity.END else Gravity.START).excludeTarget(view, true)
}
