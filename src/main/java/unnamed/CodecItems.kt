/*
 * Row models and view holders of the codec list. Both holder types implement Host, so
 * CodecListAdapter can hand either one to DetailsClickListener.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID

/** A row of the codec list that opens the details screen. */
interface Host

/** A codec for one media type (its id). */
class CodecItem(@JvmField val name: String, @JvmField val id: String)

class DrmItem(@JvmField val uuid: UUID, @JvmField val name: String)

class DetailsBinding(itemView: View) : RecyclerView.ViewHolder(itemView), Host

class DrmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Host
