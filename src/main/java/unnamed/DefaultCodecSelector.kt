/*
 * Reads the saved codec selection on the IO dispatcher. It returns that value if mediaTypes
 * contains it, otherwise the first entry; a null or empty list gives null.
 */
package unnamed

import com.parseus.codecinfo.ui.CodecInfoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CodecInfoApp.selectDefaultCodec(mediaTypes: List<Int>?): Int? {
    val selectedCodec = withContext(Dispatchers.IO) {
        loadSelectedCodecCoroutine()
    }
    return mediaTypes?.find { it == selectedCodec } ?: run {
        mediaTypes?.firstOrNull()
    }
}
