/*
 * Builds a category's rows and shows them. loadCodecInfoCoroutine flattens either every codec's
 * matching media types or every DRM scheme into one list and flags an empty result on the
 * fragment. CodecListAdapter renders CodecItem and DrmItem as two-line rows and attaches a
 * DetailsClickListener: kind 0 for codecs, 1 for DRM.
 */
package unnamed

import android.media.MediaCodecList
import android.media.MediaDrm
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Reads the device's codecs of one kind, or its DRM schemes, for the list; hasError is set when
 * there is nothing to read.
 */
fun CodecListFragment.loadCodecInfoCoroutine(codecType: CodecType): CodecListAdapter {
    // Any exception, such as one from a MediaDrm that will not open, discards the whole list
    // rather than a part of it.
    val items = runCatching {
        if (codecType == CodecType.DRM) {
            MediaDrm.getSupportedCryptoSchemes().map { uuid ->
                MediaDrm(uuid).use { DrmItem(uuid, it.getPropertyString("description")) }
            }
        } else {
            val prefix = if (codecType == CodecType.Audio) "audio/" else "video/"
            // One row per codec and media type: a decoder listing video/avc and video/hevc gives
            // two rows, and its audio types are skipped under the video prefix.
            MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.flatMap { info ->
                info.supportedTypes.filter { it.startsWith(prefix) }.map { CodecItem(info.name, it) }
            }
        }
    }.getOrDefault(emptyList())
    // A device with no codec of the kind counts the same as a failed read.
    hasError = items.isEmpty()
    return CodecListAdapter(items)
}

/** Codec rows (DetailsBinding) and DRM rows (DrmViewHolder); a click opens the details. */
class CodecListAdapter(private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = items.size

    /**
     * 0 for codecs and 1 for DRM; onCreateViewHolder relies on the same numbers.
     */
    override fun getItemViewType(position: Int) = if (items[position] is CodecItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) DetailsBinding(inflateRow(parent)) else DrmViewHolder(inflateRow(parent))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is CodecItem -> {
                view.bindRow(item.name, item.id)
                // Serves as the shared-element name, unique per row: for example
                // "c2.android.aac.decoder/audio/mp4a-latm".
                view.transitionName = item.name + "/" + item.id
                view.setOnClickListener(DetailsClickListener(holder as Host, item, 0))
            }
            is DrmItem -> {
                view.bindRow(item.name, item.uuid)
                view.transitionName = item.uuid.toString()
                view.setOnClickListener(DetailsClickListener(holder as Host, item, 1))
            }
        }
    }
}
