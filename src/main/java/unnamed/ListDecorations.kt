package unnamed

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** A divider between the rows of a vertical list. */
class DividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL)

/** RecyclerView's own edge effect. */
class EdgeEffectFactory(val kind: Int) : RecyclerView.EdgeEffectFactory()
