/*
 * Shows one item's details. onCreate reads the arguments: codecId and codecName for a codec,
 * drmName and drmUuid for a DRM scheme. onViewCreated binds the views and starts
 * launchItemDetailsHeader; the tests then see the header text and propertyList filled. listener
 * has to be set before onCreate, or Back is not handled here. loadPropertiesCoroutine treats any
 * non-null codecId as a codec.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.parseus.codecinfo.R;

import java.util.List;
import java.util.UUID;

import kotlin.Pair;

/**
 * The details of a codec (codecId is its media type) or of a DRM scheme, from the arguments that
 * DetailsClickListener writes.
 */
public final class DetailsFragment extends Fragment {

    public String codecId;
    public String codecName;
    public String drmName;
    public UUID drmUuid;
    public ItemClickListener listener;
    public ListBinding binding;
    public List<Pair<String, Object>> propertyList;

    public DetailsFragment() {
        super(R.layout.fragment_details);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        codecId = args.getString("codecId");
        codecName = args.getString("codecName");
        drmName = args.getString("drmName");
        // Null when the details are a codec's.
        drmUuid = (UUID) args.getSerializable("drmUuid");
        // In single-pane mode, Up and Back leave the details screen through the listener.
        if (listener != null && !AppUtils.isTwoPane(requireActivity())) {
            // With this fragment as owner, the callback goes away when the fragment is destroyed.
            // In two-pane mode the details sit beside the list with no back stack entry, so
            // nothing is registered.
            requireActivity().getOnBackPressedDispatcher().addCallback(this, listener);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment_details layout also has the header view that ListBinding reads lazily.
        binding = new ListBinding(view);
        HeaderLaunchCoroutineKt.launchItemDetailsHeader(this);
    }
}
