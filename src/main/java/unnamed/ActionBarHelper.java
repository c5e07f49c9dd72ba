/*
 * Acts on one activity's platform action bar: it toggles the up arrow, sets the title from
 * CodecType.current and asks for the menu to be rebuilt. findActivity unwraps a context until it
 * reaches an activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * An activity's platform action bar: the up arrow, the title (the category shown) and the menu.
 */
public final class ActionBarHelper {

    private final Activity activity;

    public ActionBarHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The Activity behind a context, or null.
     */
    public static Activity findActivity(Context context) {
        // Stops at the first base context that is not a ContextWrapper and returns null, for
        // example for a plain application-level context chain.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void showHomeAsUp(boolean show) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(show);
    }

    public void refreshTitle() {
        activity.setTitle(CodecType.current.getTitle());
    }

    public void refreshMenu() {
        // The platform then calls onPrepareOptionsMenu again, which re-evaluates the category
        // group's visibility and checked item.
        activity.invalidateOptionsMenu();
    }
}
