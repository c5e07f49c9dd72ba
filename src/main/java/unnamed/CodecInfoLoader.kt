/*
 * Loads the codec list for a CodecListFragment. It shows the loading indicator, picks the codec
 * type from the infoType argument and builds the adapter on the IO dispatcher. Back on the
 * caller's context, it either reports a failure once through a snackbar or configures the recycler
 * view with that adapter.
 */
package unnamed

import android.view.View
import com.parseus.codecinfo.R
import androidx.recyclerview.widget.RecyclerView
import com.parseus.codecinfo.ui.CustomLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CodecListFragment.loadCodecInfo() {
    binding.loadingIndicator.visibility = View.VISIBLE
    // A missing infoType reads as 0 and selects Audio. Any value other than 0 or 1, for example 5,
    // selects DRM.
    val codecType = when (requireArguments().getInt("infoType")) {
        0 -> CodecType.Audio
        1 -> CodecType.Video
        else -> CodecType.DRM
    }
    val adapter = withContext(Dispatchers.IO) {
        loadCodecInfoCoroutine(codecType)
    }
    // The indicator is hidden whether or not loading failed.
    binding.loadingIndicator.visibility = View.GONE
    with(binding.recyclerView) {
        if (hasError) {
            // The error snackbar is shown only once
            if (!errorShown) {
                errorShown = true
                // The message depends on CodecType.current, not on the codecType chosen above.
                val error = if (CodecType.current != CodecType.DRM) {
                    R.string.unable_to_get_codec_info_error
                } else {
                    R.string.unable_to_get_drm_info_error
                }
                Snackbar.make(requireActivity().findViewById(android.R.id.content), error).show()
            }
        } else {
            layoutManager = CustomLinearLayoutManager(RecyclerView.VERTICAL)
            this.adapter = adapter
            isNestedScrollingEnabled = false
            addItemDecoration(DividerDecoration(context))
            edgeEffectFactory = EdgeEffectFactory(0)
        }
    }
}
