/*
 * A snackbar-like API over a long toast. make only stores the view and string resource; show reads
 * the view's context.
 */
package unnamed

import android.view.View
import android.widget.Toast

/** A message for the user, shown by the platform (a toast). */
class Snackbar private constructor(private val view: View, private val text: Int) {

    fun show() = Toast.makeText(view.context, text, Toast.LENGTH_LONG).show()

    companion object {
        @JvmStatic
        fun make(view: View, text: Int) = Snackbar(view, text)
    }
}
