/*
 * Starts loadCodecInfo in the fragment's lifecycle scope. The work runs only while the lifecycle
 * is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.launch

fun CodecListFragment.launchCodecInfo() {
    lifecycleScope.launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
            loadCodecInfo()
        }
    }
}
