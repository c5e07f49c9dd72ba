package unnamed

import android.view.View
import com.parseus.codecinfo.ui.CustomLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadItemDetailsHeader(fragment: DetailsFragment) {
    fragment.binding.loadingIndicator.visibility = View.VISIBLE
    val loadedPropertyList =
        if (fragment.mediaType != null && fragment.codecName != null && CodecCache.propertyCache[fragment.mediaType + "/" + fragment.codecName] != null) {
            CodecCache.getProperties(fragment.requireContext(), fragment.mediaType, fragment.codecName)
        } else if (fragment.fallbackName != null && fragment.uuid != null && DeviceInfoCache.cache[fragment.uuid] != null) {
            DeviceInfoCache.getDeviceProperties(fragment.requireContext(), fragment.uuid, UuidHelper.deviceIdOf(fragment.uuid))
        } else {
            withContext(Dispatchers.IO) {
                loadPropertiesCoroutine(fragment)
            }
        }
    fragment.propertyList = loadedPropertyList
    fragment.binding.loadingIndicator.visibility = View.GONE
    // codecName wins whenever it is set; fallbackName is used only otherwise.
    fragment.binding.header.text =
        if (fragment.codecName != null) fragment.codecName else fragment.fallbackName
    fragment.binding.header.setTextColor(AppUtils.titleColor(fragment.requireContext()))
    val adapter = PropertyListAdapter()
    // The list is handed to the differ after the header is set.
    adapter.differ.submitList(fragment.propertyList)

    with(fragment.binding.recyclerView) {
        layoutManager = CustomLinearLayoutManager(1)
        this.adapter = adapter
        isNestedScrollingEnabled = false
    }
}
