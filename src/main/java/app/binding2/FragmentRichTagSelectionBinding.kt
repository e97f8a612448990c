package app.binding2

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The views of res/layout/fragment_rich_tag_selection.xml, as RichTagSelectionFragment binds them.
 */
class FragmentRichTagSelectionBinding(
    val root: LinearLayout,
    val recycler: RecyclerView,
    val title: TextView,
    val update: Button
)
