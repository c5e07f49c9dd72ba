/*
 * Runs loadItemDetailsHeader for this fragment in its lifecycle scope. It runs only while the
 * lifecycle is at least STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.launch

fun DetailsFragment.launchItemDetailsHeader() {
    lifecycleScope.launch {
        lifecycle.whenStateAtLeast(Lifecycle.State.STARTED) {
            loadItemDetailsHeader(this@launchItemDetailsHeader)
        }
    }
}
