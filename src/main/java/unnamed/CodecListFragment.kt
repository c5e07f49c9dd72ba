/*
 * Hosts one category's list, chosen by infoType. Each new view gets fresh bindings and a new load.
 * hasError and errorShown live on the fragment, so they outlast a detach and reattach.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.parseus.codecinfo.R

/** The list of one category, chosen by the argument infoType. */
class CodecListFragment : Fragment(R.layout.fragment_list) {

    lateinit var binding: ListBinding
    var hasError = false
    var errorShown = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = ListBinding(view)
        launchCodecInfo()
    }
}
