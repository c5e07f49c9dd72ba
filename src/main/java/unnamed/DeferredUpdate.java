/*
 * Adapter data observer that responds to range changes, insertions and removals the same way: it
 * ignores positions and payload and runs execute. The kind value chooses what execute does to
 * target.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class DeferredUpdate extends DataObserver {

    public final int kind;
    public final Object target;

    public DeferredUpdate(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        execute();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        execute();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        execute();
    }

    @Override
    public final void execute() {
        switch (kind) {
            // Kind 0 requires a ViewPager2 target; it sets that pager's field e, and field l of
            // its member l, to true.
            case 0:
                ViewPager2 viewPager = (ViewPager2) target;
                viewPager.e = true;
                viewPager.l.l = true;
                break;
            // Any other kind casts target to RecyclerAdapter and calls refresh once per
            // notification, so a burst of notifications refreshes several times.
            default:
                RecyclerAdapter adapter = (RecyclerAdapter) target;
                adapter.refresh();
                break;
        }
    }
}
