/*
 * Shows property rows through an AsyncListDiffer. A submitted list is compared off the main
 * thread, then currentList is swapped and this adapter is notified of the changes. Rows are the
 * same item when their names match, and unchanged only when name and value are both equal.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** The property rows (name and value) of the details screen. */
class PropertyListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val differ = AsyncListDiffer(this, object : DiffUtil.ItemCallback<Pair<String, Any?>>() {
        override fun areItemsTheSame(oldItem: Pair<String, Any?>, newItem: Pair<String, Any?>) = oldItem.first == newItem.first
        override fun areContentsTheSame(oldItem: Pair<String, Any?>, newItem: Pair<String, Any?>) = oldItem == newItem
    })

    /**
     * Counts currentList, which stays empty until the first submitted list has been applied.
     */
    override fun getItemCount() = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(inflateRow(parent)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val property = differ.currentList[position]
        holder.itemView.bindRow(property.first, property.second)
    }
}
