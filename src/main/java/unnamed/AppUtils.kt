/*
 * Helpers that screens share. Two-pane mode is decided only by whether the details pane view
 * exists in the current layout.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import com.parseus.codecinfo.R

object AppUtils {

    /** Two panes where the layout (its wide-screen variant) has the side pane for the details. */
    @JvmStatic
    fun isTwoPane(activity: Activity) = activity.findViewById<View>(R.id.itemDetailsFragment) != null

    @JvmStatic
    fun titleColor(context: Context) = context.getColor(R.color.title)
}
