/*
 * Looks up the list and details views once per view creation. header is looked up on every read,
 * because fragment_list has none. inflateRow and bindRow give both adapters the platform two-line
 * row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parseus.codecinfo.R

/** The views of fragment_list and fragment_details (only the latter has the header). */
class ListBinding(val root: View) {
    val loadingIndicator: View = root.findViewById(R.id.loadingIndicator)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    /**
     * On fragment_list this finds no view, so it must be read only on the details layout.
     */
    val header: TextView get() = root.findViewById(R.id.header)
}

/** A list row of two lines. */
fun inflateRow(parent: ViewGroup): View =
    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)

fun View.bindRow(first: Any?, second: Any?) {
    // A null value shows as the text "null", for example a Bitrate with no range.
    findViewById<TextView>(android.R.id.text1).text = first.toString()
    findViewById<TextView>(android.R.id.text2).text = second.toString()
}
