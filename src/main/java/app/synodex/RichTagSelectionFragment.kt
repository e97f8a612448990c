/*
 * Bottom sheet that lists tags as checkable rows and reports the chosen tags back. Its arguments
 * hold a SelectionState with the available tags, the preselected tags and a colour, read lazily on
 * first use. onCreateView builds the binding, and onViewCreated fills the list, preselects tags
 * and wires the update button. onDestroyView drops the binding. The update button puts the
 * selected tag strings into a result bundle under a fixed request key and dismisses the sheet;
 * RichTagResultListener is the receiving side that unpacks that bundle.
 */
package app.synodex

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentRichTagSelectionBinding
import app.category.ColorPalette
import app.mapper.Mappers
import app.recycler.SpacingDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vitastudent.my.R
import e.l_2
import e.p_2
import ui.clicks.setDebouncedClickListener

/**
 * Bottom sheet to pick rich tags from a list
 *
 */
class RichTagSelectionFragment : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated rely on
     * that.
     */
    var binding: FragmentRichTagSelectionBinding? = null
    val configuration: SelectionState by lazy {
        // On first access this throws if the fragment has no arguments or the configuration entry
        // is missing.
        requireArguments().getParcelable<SelectionState>("arg.richtagselection.configuration")!!
    }
    val adapter = ae.a_2<RichTagItem>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Same pattern as the row item: missingId always holds the view being looked up, so the
        // thrown message names the first one missing, checking recycler, then title, then update.
        val view: View = inflater.inflate(R.layout.fragment_rich_tag_selection, container, false)
        // Tracks which required view is missing for the error message
        var missingId: Int = R.id.recycler
        val recycler = l_2.h(view, R.id.recycler) as RecyclerView?
        if (recycler != null) {
            missingId = R.id.title
            val title = l_2.h(view, R.id.title) as TextView?
            if (title != null) {
                missingId = R.id.update
                val update = l_2.h(view, R.id.update) as Button?
                if (update != null) {
                    val layout = view as LinearLayout
                    binding = FragmentRichTagSelectionBinding(layout, recycler, title, update)
                    return layout
                }
            }
        }
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no references to the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setHasStableIds(true)
        val s_ = he.g_2.e(adapter)
        s_.e = true
        s_.b = true
        s_.d = true
        // Row selection changes go to RichTagSelectionListener, which redraws only the affected
        // row through a payload.
        s_.f = RichTagSelectionListener(this)
        binding!!.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding!!.recycler.addItemDecoration(SpacingDecoration(bottom = R.dimen.rich_tag_selection_item_spacing))
        binding!!.recycler.adapter = adapter
        // The available tags are sorted in natural string order before rows are built, so the list
        // order does not depend on the order of the set.
        val items: List<RichTagItem> = configuration.availableTags.sorted().map { tag ->
            RichTagItem(configuration.tagColor, tag)
        }
        val itemAdapter = adapter.z
        itemAdapter.u(itemAdapter.p(items), true, null)
        val selectExtension = he.g_2.e(adapter)
        // Each preselected tag's position is found from the same text-derived id its row was
        // given. The row is then selected and refreshed with a true payload, so only its checked
        // state is redrawn.
        configuration.selectedTags.forEach { tag ->
            val pos: Int = adapter.a(Mappers.stableLongId(tag))
            he.a_2.u(selectExtension, pos, false, false, 6)
            adapter.notifyItemChanged(pos, true)
        }
        val color: Int = configuration.tagColor.color(requireContext())
        // The title and update button text use the tag colour resolved against this context.
        binding!!.title.setTextColor(color)
        binding!!.update.setTextColor(color)
        binding!!.update.setDebouncedClickListener(null) {
            val result = Bundle()
            // The selection extension is looked up again at click time; if it is absent, an empty
            // array is sent rather than no result.
            val extension =
                adapter.j()?.n?.getOrDefault(
                    he.a_2::class.java, null
                ) as he.a_2<RichTagItem>?
            val selectedTags: Set<RichTagItem> = extension?.p() ?: emptySet()
            result.putStringArray(
                "result.richtagselection.configuration",
                selectedTags.map { item -> item.d }.toTypedArray()
            )
            // This request key must match the one the activity registers its result listener under
            // and the one RichTagResultListener checks.
            p_2.l(
                this, "request.richtagselection.richtags", result
            )
            dismiss()
        }
    }

    /**
     * Parcelable values for controlling the state of the selection picker view
     */
    class SelectionState(
        val availableTags: Set<String>,
        val selectedTags: Set<String>,
        val tagColor: ColorPalette
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectionState) return false
            if (availableTags != other.availableTags) return false
            if (selectedTags != other.selectedTags) return false
            if (tagColor != other.tagColor) return false
            return true
        }

        /**
         * Combines the three fields with the usual 31 multiplier, matching the fields compared in
         * equals.
         */
        override fun hashCode(): Int {
            var result = availableTags.hashCode()
            result = 31 * result + selectedTags.hashCode()
            result = 31 * result + tagColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "\u2588\u2588"
        }

        override fun writeToParcel(
            dest: Parcel,
            flags: Int
        ) {
            // Each set is written as its size followed by its strings, then the colour is written
            // by its enum name; createFromParcel must read them back in exactly this order.
            dest.writeInt(availableTags.size)
            for (tag in availableTags) {
                dest.writeString(tag)
            }
            dest.writeInt(selectedTags.size)
            for (tag in selectedTags) {
                dest.writeString(tag)
            }
            dest.writeString(tagColor.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SelectionState> = object : Parcelable.Creator<SelectionState> {
                override fun createFromParcel(parcel: Parcel): SelectionState {
                    // Reads the size-prefixed sets back into LinkedHashSets, which keep the
                    // written order; a null string or an unknown colour name throws.
                    var availableCount = parcel.readInt()
                    val available = LinkedHashSet<String>(availableCount)
                    while (availableCount != 0) {
                        available.add(parcel.readString()!!)
                        availableCount--
                    }
                    var selectedCount = parcel.readInt()
                    val selected = LinkedHashSet<String>(selectedCount)
                    while (selectedCount != 0) {
                        selected.add(parcel.readString()!!)
                        selectedCount--
                    }
                    return SelectionState(
                        available,
                        selected,
                        ColorPalette.valueOf(
                            parcel.readString()!!
                        )
                    )
                }

                override fun newArray(size: Int): Array<SelectionState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Handle for the result of the tags displayed by this fragment
     */
    abstract class RichTagResultListener : FragmentResultListener {
        override fun onFragmentResult(
            requestKey: String,
            result: Bundle
        ) {
            // The result is ignored unless the request key matches and the string array is
            // present; duplicate strings in the array collapse when it becomes a set.
            val reply: Array<String>? = result.getStringArray("result.richtagselection.configuration")
            if (requestKey == "request.richtagselection.richtags" && reply != null) {
                val selection: Set<String> = reply.toSet()
                onTagsSelected(selection)
            }
        }

        /**
         * Callback to process the selected rich tags
         *
         * @param tags Selected rich tags
         */
        abstract fun onTagsSelected(tags: Set<String>)
    }

    companion object {
        const val defaultIndex = 0
    }
}
