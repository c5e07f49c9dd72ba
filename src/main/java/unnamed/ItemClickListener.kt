/*
 * Undoes the opening of a details screen. It pops its back stack entry, drops details fragments
 * from the history, hides the up arrow, and refreshes the title and menu so the category group
 * shows again.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import com.parseus.codecinfo.ui.MainActivity

/**
 * DetailsFragment.listener: Up and Back take the user from the details screen (kind 0 a codec's,
 * any other a DRM scheme's) back to the list.
 */
class ItemClickListener(val mainActivity: MainActivity, val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        mainActivity.supportFragmentManager.popBackStack()
        mainActivity.navigationHistory.removeAll { it is DetailsFragment }
        with(mainActivity.actionBarHelper) {
            showHomeAsUp(false)
            refreshTitle()
            refreshMenu()
        }
    }
}
