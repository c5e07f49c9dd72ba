/*
 * The enum order maps infoType to category and title. current is global state that MainActivity
 * writes and the title and menu read.
 */
package unnamed

import com.parseus.codecinfo.R

/** The categories that MainActivity offers; their order is the infoType (0, 1, 2). */
enum class CodecType(val title: Int) {
    Audio(R.string.category_audio),
    Video(R.string.category_video),
    DRM(R.string.category_drm);

    companion object {
        /** The category shown now. */
        @JvmField
        var current = Audio
    }
}
