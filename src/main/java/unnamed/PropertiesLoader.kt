/*
 * Produces the name-value rows of the details screen and caches them for the life of the process:
 * codecs under "mediaType/codecName", DRM schemes under their UUID. loadPropertiesCoroutine takes
 * the codec path when the fragment has a codecId. A cached list comes back without MediaCodecList
 * or MediaDrm being touched again. DetailsTest relies on this after it empties the codec list.
 */
package unnamed

import android.content.Context
import android.media.MediaCodecList
import android.media.MediaDrm
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/** Codec properties, by "mediaType/codecName". */
object CodecCache {
    /**
     * Example key: "audio/mp4a-latm/c2.android.aac.decoder".
     */
    val propertyCache = ConcurrentHashMap<String, List<Pair<String, Any?>>>()

    /** A codec's capabilities for one media type, read from MediaCodecList once. */
    fun getProperties(context: Context, mediaType: String, codecName: String) =
        propertyCache.getOrPut("$mediaType/$codecName") {
            // first throws NoSuchElementException when no codec has this name; nothing is cached
            // then.
            val info = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos.first { it.name == codecName }
            val capabilities = info.getCapabilitiesForType(mediaType)
            val audio = capabilities.audioCapabilities
            val video = capabilities.videoCapabilities
            // listOfNotNull drops the audio rows for a video codec and the video rows for an audio
            // codec. An AAC decoder gives Media type, Encoder, Max instances, Max channels, Sample
            // rates and Bitrate. Bitrate is always present, and its value is null if neither
            // capability set exists.
            listOfNotNull(
                Pair("Media type", mediaType),
                Pair("Encoder", info.isEncoder),
                Pair("Max instances", capabilities.maxSupportedInstances),
                audio?.let { Pair("Max channels", it.maxInputChannelCount) },
                audio?.let { Pair("Sample rates", it.supportedSampleRateRanges.joinToString()) },
                video?.let { Pair("Widths", it.supportedWidths) },
                video?.let { Pair("Heights", it.supportedHeights) },
                Pair("Bitrate", audio?.bitrateRange ?: video?.bitrateRange)
            )
        }
}

/** DRM scheme properties, by the scheme's UUID. */
object DeviceInfoCache {
    val cache = ConcurrentHashMap<UUID, List<Pair<String, Any?>>>()

    /** The scheme's id, then the properties that its MediaDrm has, read once. */
    fun getDeviceProperties(context: Context, uuid: UUID, id: String) = cache.getOrPut(uuid) {
        MediaDrm(uuid).use { drm ->
            listOf(Pair("UUID", id)) + listOf("vendor", "version", "description", "algorithms").mapNotNull {
                // A property that the scheme cannot give throws and is skipped, so the list can
                // hold only the UUID row.
                runCatching { Pair(it, drm.getPropertyString(it)) }.getOrNull()
            }
        }
    }
}

object UuidHelper {
    /** A DRM scheme's id as shown: its UUID in canonical form. */
    fun deviceIdOf(uuid: UUID): String = uuid.toString()
}

/** Reads the properties of the item that the details screen shows, and caches them. */
fun loadPropertiesCoroutine(fragment: DetailsFragment): List<Pair<String, Any?>> {
    val context = fragment.requireContext()
    return if (fragment.codecId != null) {
        CodecCache.getProperties(context, fragment.codecId, fragment.codecName)
    } else {
        // drmUuid must be set whenever codecId is null.
        DeviceInfoCache.getDeviceProperties(context, fragment.drmUuid, UuidHelper.deviceIdOf(fragment.drmUuid))
    }
}
