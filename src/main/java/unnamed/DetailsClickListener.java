/*
 * Click handler for a list row that opens a details screen in MainActivity, either for the clicked
 * codec (kind 0) or for a DRM scheme (any other kind). It finds the activity from the row's view
 * and stops early if the fragment already registered under the details tag shows the same item.
 * Otherwise it builds a new DetailsFragment with the item's keys as arguments, swaps it for the
 * earlier details entry in navigationHistory, and commits a transaction. That transaction either
 * fills the side pane or, on a single pane, replaces the main container with a back stack entry,
 * shared-element transition and action bar updates.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentTransaction;

import com.parseus.codecinfo.R;
import com.parseus.codecinfo.ui.MainActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;

public final class DetailsClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 means owner is a DetailsBinding and item a CodecItem, and
     * any other value means a DrmViewHolder and a DrmItem; a mismatch throws ClassCastException on
     * click.
     */
    public final int kind;
    public final Host owner;
    public final Object item;

    /**
     * Parameter order is owner, item, kind, unlike the field order.
     */
    public DetailsClickListener(Host owner, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // visit details
                DetailsBinding detailsBinding = (DetailsBinding) owner;
                CodecItem codecItem = (CodecItem) item;
                String codecName = codecItem.name;
                String codecId = codecItem.id;
                View root = detailsBinding.itemView;
                // The activity is found from the row view's context; if it is not a MainActivity,
                // the click does nothing.
                Activity activity = ActionBarHelper.findActivity(root.getContext());
                MainActivity mainActivity = activity instanceof MainActivity ?
                    (MainActivity) activity : null;

                if (mainActivity != null) {
                    ArrayList navigationHistory = mainActivity.navigationHistory;
                    // The cast assumes whatever is registered under details_fragment_tag is a
                    // DetailsFragment.
                    DetailsFragment fragment = (DetailsFragment) mainActivity.getSupportFragmentManager()
                        .findFragmentByTag(mainActivity.getString(R.string.details_fragment_tag));
                    if (fragment != null) {
                        String detailsCodecId = fragment.codecId;
                        String detailsCodecName = fragment.codecName;
                        // Both id and name must match to skip the update; when a details fragment
                        // exists, codecId must be non-null or equals throws.
                        if (codecId.equals(detailsCodecId) &&
                            codecName.equals(detailsCodecName)) {
                        // Clicking the item already on display leaves the fragment, history and
                        // back stack untouched.
                        return;
                        }
                    }

                    final DetailsFragment newFragment = new DetailsFragment();
                    // The argument keys codecId and codecName form the pair compared above against
                    // the fragment being shown.
                    newFragment.setArguments(BundleKt.bundleOf(
                        new Pair<>("codecId", codecId),
                        new Pair<>("codecName", codecName)
                    ));
                    // Enter and exit transitions built from the clicked row are set only in
                    // single-pane mode, where the new fragment replaces the main content.
                    if (!AppUtils.isTwoPane(mainActivity)) {
                        newFragment.setEnterTransition(TransitionUtils.createTransition(root, true));
                        newFragment.setExitTransition(TransitionUtils.createTransition(root, false));
                    }
                    // Listener kind 0 marks codec details; the DRM branch passes 1.
                    newFragment.listener = new ItemClickListener(mainActivity, 0);

                    // Removes at most the first DetailsFragment in the history and breaks at once:
                    // continuing the for-each after a removal would throw
                    // ConcurrentModificationException. Any later details entries stay in the list.
                    for (Object entry : navigationHistory) {
                        if (entry instanceof DetailsFragment) {
                            navigationHistory.remove(entry);
                            break;
                        }
                    }
                    // Appended last, so when the history held at most one details entry before, it
                    // still holds exactly one.
                    navigationHistory.add(newFragment);

                    FragmentTransaction transaction = mainActivity.getSupportFragmentManager().beginTransaction();
                    // Lets the fragment manager reorder and merge the operations in this
                    // transaction.
                    transaction.setReorderingAllowed(true);
                    // Two-pane mode replaces only the side pane and adds no back stack entry, so
                    // Back does not step through earlier details views.
                    if (AppUtils.isTwoPane(mainActivity)) {
                        transaction.replace(R.id.itemDetailsFragment, newFragment, mainActivity
                            .getString(R.string.details_fragment_tag));
                    } else {
                        // Single pane: the clicked row becomes the shared element, matched by its
                        // transition name.
                        transaction.addSharedElement(root,
                            root.getTransitionName());
                        transaction.replace(R.id.content_fragment, newFragment, mainActivity
                            .getString(R.string.details_fragment_tag));
                        // Back pops this replace and brings back the previous content of the main
                        // container.
                        transaction.addToBackStack(null);
                        // The action bar shows the up arrow and refreshes its title and menu for
                        // the details screen.
                        ActionBarHelper bar = mainActivity.getActionBarHelper();
                        bar.showHomeAsUp(true);
                        bar.refreshTitle();
                        bar.refreshMenu();
                    }
                    // commit is scheduled, not immediate; committing after the activity has saved
                    // its state throws IllegalStateException.
                    transaction.commit();
                }
                break;
            default:
                // Same flow for a DRM row, keyed by drmName and drmUuid. The UUID comparison goes
                // through Objects.equals. A null drmName throws at the equals call.
                DrmViewHolder viewHolder = (DrmViewHolder) owner;
                DrmItem drmItem = (DrmItem) item;
                UUID drmUUID = drmItem.uuid;
                String drmName = drmItem.name;
                View anotherRoot = viewHolder.itemView;
                Activity anotherActivity = ActionBarHelper
                    .findActivity(anotherRoot.getContext());
                MainActivity anotherMainActivity =
                    anotherActivity instanceof MainActivity ? (MainActivity) anotherActivity : null;
                if (anotherMainActivity != null) {
                    ArrayList anotherNavigationHistory =
                        anotherMainActivity.navigationHistory;

                    DetailsFragment anotherFragment = (DetailsFragment) anotherMainActivity
                        .getSupportFragmentManager()
                        .findFragmentByTag(anotherMainActivity.getString(R.string.details_fragment_tag));

                    if (anotherFragment != null) {
                        String anotherDetailsDrmName = anotherFragment.drmName;
                        UUID anotherDetailsDrmUUID = anotherFragment.drmUuid;
                        // Both UUIDs may be null; Objects.equals treats two nulls as equal.
                        if (drmName.equals(anotherDetailsDrmName) &&
                            Objects.equals(drmUUID, anotherDetailsDrmUUID)) {
                        return;
                        }
                    }

                    final DetailsFragment anotherNewFragment = new DetailsFragment();
                    anotherNewFragment.setArguments(BundleKt.bundleOf(
                        new Pair<>("drmName", drmName),
                        new Pair<>("drmUuid", drmUUID)));
                    if (!AppUtils.isTwoPane(anotherMainActivity)) {
                        anotherNewFragment.setEnterTransition(TransitionUtils.createTransition(anotherRoot, true));
                        anotherNewFragment.setExitTransition(TransitionUtils.createTransition(anotherRoot, false));
                    }
                    // Listener kind 1 marks DRM details.
                    anotherNewFragment.listener =
                        new ItemClickListener(anotherMainActivity, 1);

                    // Uses the same single-removal rule as the codec branch, for the same reason.
                    for (Object entry : anotherNavigationHistory) {
                        if (entry instanceof DetailsFragment) {
                            anotherNavigationHistory.remove(entry);
                            break;
                        }
                    }
                    anotherNavigationHistory.add(anotherNewFragment);

                    FragmentTransaction transaction = anotherMainActivity.getSupportFragmentManager().beginTransaction();
                    transaction.setReorderingAllowed(true);
                    if (AppUtils.isTwoPane(anotherMainActivity)) {
                        transaction.replace(R.id.itemDetailsFragment, anotherNewFragment, anotherMainActivity
                            .getString(R.string.details_fragment_tag));
                    } else {
                        transaction.addSharedElement(anotherRoot,
                            anotherRoot.getTransitionName());
                        transaction.replace(R.id.content_fragment, anotherNewFragment, anotherMainActivity
                            .getString(R.string.details_fragment_tag));
                        transaction.addToBackStack(null);
                        ActionBarHelper anotherBar = anotherMainActivity.getActionBarHelper();
                        anotherBar.showHomeAsUp(true);
                        anotherBar.refreshTitle();
                        anotherBar.refreshMenu();
                    }
                    transaction.commit();
                }
                break;
        }
    }
}
