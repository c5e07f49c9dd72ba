/*
 * Fills a DetailsFragment's details screen. Properties come from the codec or DRM cache when an
 * entry exists, otherwise they are loaded on the IO dispatcher. The result is stored on the
 * fragment, the header gets its text and colour, and a new PropertyListAdapter is attached to the
 * recycler view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.parseus.codecinfo.ui.CustomLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadItemDetailsHeader(fragment: DetailsFragment) {
    fragment.binding.loadingIndicator.visibility = View.VISIBLE
    val loadedPropertyList =
        if (fragment.codecId != null && fragment.codecName != null && CodecCache.propertyCache[fragment.codecId + "/" + fragment.codecName] != null) {
            CodecCache.getProperties(fragment.requireContext(), fragment.codecId, fragment.codecName)
        } else if (fragment.drmName != null && fragment.drmUuid != null && DeviceInfoCache.cache[fragment.drmUuid] != null) {
            DeviceInfoCache.getDeviceProperties(fragment.requireContext(), fragment.drmUuid, UuidHelper.deviceIdOf(fragment.drmUuid))
        } else {
            withContext(Dispatchers.IO) {
                loadPropertiesCoroutine(fragment)
            }
        }
    fragment.propertyList = loadedPropertyList
    fragment.binding.loadingIndicator.visibility = View.GONE
    // codecName wins whenever it is set; drmName is used only otherwise.
    fragment.binding.header.text =
        if (fragment.codecName != null) fragment.codecName else fragment.drmName
    // The colour comes from AppUtils.titleColor using the fragment's context.
    fragment.binding.header.setTextColor(AppUtils.titleColor(fragment.requireContext()))
    val adapter = PropertyListAdapter()
    // The list is handed to the adapter's differ before the adapter is attached to the recycler
    // view.
    adapter.differ.submitList(fragment.propertyList)

    with(fragment.binding.recyclerView) {
        layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL)
        this.adapter = adapter
        isNestedScrollingEnabled = false
    }
}
