package app.question.mapping

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The selected flag lives in each item, not in this extension. Saved state keeps only item
 * identifiers.
 */
class SelectExtension<Item: zd.k_2<out RecyclerView.ViewHolder>>(val itemAdapter: zd.b_2<Item>) : zd.d_2<Item> {

    /** indicates if we should allow to deselect the item */
    var allowDeselect = true
    /** if true, a click selects or deselects by position instead of toggling the item in place */
    var singleSelect = false
    /** if true, the other selections are kept when the selection changes */
    var keepSelectionOnSwitch = false
    /**
     * if true select on longClick, else in normal onClick
     */
    var selectOnLongClick = false
    /** show if the items should or not be selectable */
    var selectable: Boolean = false

    /** "listener" which will be called if the selections have changed */
    var selectionListener:zd.q_2<Item>? = null

    companion object {
        /**
         * Registers an ExtensionFactory with ee.b_2 once, when the companion is first initialized.
         */
        init {
            ee.b_2.a(ExtensionFactory())
        }

        /**
         * Does nothing when there is no item at position.
         */
        fun<Item: zd.k_2<out RecyclerView.ViewHolder>> deselectAt(ext: SelectExtension<Item>, position: Int, iterator: MutableIterator<Int>? = null, finISelected: Int = -1) {
            ext.itemAdapter.p(position)?.let {
                ext.deselectItem(it, position, null)
            }
        }

        fun<Item: zd.k_2<out RecyclerView.ViewHolder>> selectAtPosition(ext: SelectExtension<Item>, position: Int, fireEvent: Boolean = false, checkSelectable: Boolean = false) {
            ext.selectPosition(position, fireEvent, checkSelectable)
        }
    }

    /**
     * Plain clicks toggle only when selectOnLongClick is false. False is returned whether or not
     * the selection changed.
     */
    override fun b(view: View, position: Int, adapter: zd.b_2<Item>, item: Item): Boolean {
        if (!selectOnLongClick && selectable) {
            onLick(view, item, position)
        }
        return false
    }

    /**
     * Long clicks toggle only when selectOnLongClick is true.
     */
    override fun k(view: View, position: Int, adapter: zd.b_2<Item>, item: Item): Boolean {
        if (selectOnLongClick && selectable) {
            onLick(view, item, position)
        }
        return false
    }

    override fun g(view: View, motionEvent: MotionEvent, position: Int, adapter: zd.b_2<Item>, item: Item): Boolean {
        return false
    }

    override fun h(srParent: CharSequence?) {

    }

    override fun i() {

    }

    override fun j(position: Int, count: Int, payload: Any?) {

    }

    override fun a(position: Int, count: Int) {

    }

    override fun c(position: Int, count: Int) {

    }

    override fun l(position: Int, count: Int) {

    }

    override fun e(items: List<Item>, adapter: Boolean) {

    }

    /**
     * Key is "bundle_selections" plus prefix. A null prefix is appended as the text "null", and f
     * must use the same prefix.
     */
    override fun d(savedInstanceState: Bundle?, prefix: String?) {
        if (savedInstanceState != null) {
            val selections = selectedItems()
            //this only saves the identifiers. all other information (like if the item is selected is stored in the item itself!
            val list = LongArray(selections.size)
            var index = 0
            for (selection in selections) {
                list[index] = selection.c()
                index++
            }
            savedInstanceState.putLongArray("bundle_selections$prefix", list)
        }
    }

    /**
     * Restores each saved id without firing events, honouring selectability. Ids with no matching
     * item are skipped.
     */
    override fun f(savedInstanceState: Bundle?, prefix: String?) {
        if (savedInstanceState != null) {
            val selections = savedInstanceState.getLongArray("bundle_selections$prefix")
            if (selections != null) {
                for (selection in selections) {
                    selectById(selection, false, true)
                }
            }
        }
    }

    /**
     * deselect all items
     */
    fun deselectAll() {
        // Position -1 suppresses a per-item notify, so a single notifyDataSetChanged follows the
        // traversal.
        itemAdapter.C(object : je.a_2<Item> {
            override fun a(ctx: zd.c_2<Item>, relativePosition: Int, item: Item, position: Int): Boolean {
                deselectItem(item, -1, null)
                return false
            }
        }, 0, false)
        itemAdapter.notifyDataSetChanged()
    }

    /**
     * deselects the given item, removes the current entry from [iterator] if given
     * and notifies the change at [position] if it is not negative
     */
    fun deselectItem(item: Item, position: Int, iterator: MutableIterator<Int>?) {
        // The flag is cleared before the listener runs, so the listener sees the item already
        // deselected.
        item.d(false)
        iterator?.remove()
        if (position >= 0) {
            itemAdapter.notifyItemChanged(position)
        }

        //call the listener if set
        selectionListener?.a(item, false)
    }

    /**
     * get all selected items
     *
     * @return all selected items
     */
    fun selectedItems(): MutableSet<Item> = r.c_2<Item>(0).apply {
        // Returning false visits every item, collecting those whose m() is true.
        itemAdapter.C(object : je.a_2<Item> {
            override fun a(ctx: zd.c_2<Item>, relativePosition: Int, item: Item, position: Int): Boolean {
                if (item.m()) {
                    add(item)
                }
                return false
            }
        }, 0, false)
    }

    /**
     * get all selected positions
     */
    fun selectedPositions(): MutableSet<Int> {
        val result:MutableSet<Int> = r.c_2<Int>(0)
        // Positions with no item are skipped.
        for(i in 0 until itemAdapter.l) {
            if (itemAdapter.p(i)?.m() == true) {
                result += i
            }
        }
        return result
    }

    /**
     * helper method to toggle the selection of an item during click or longClick (proper selection depending on current multiSelect/singleSelect settings)
     */
    @Suppress("UNCHECKED_CAST")
    fun onLick(v: View, item: Item, position: Int) {
        // Items with k() false are never toggled. Selected items stay selected while allowDeselect
        // is false.
        var selected = item.k()
        if (!selected) {
            return //we don't select this one
        }
        selected = item.m()
        if (selected) {
            if (!allowDeselect) {
                //we are not allowed to deselect. so this still keeps selected
                return
            }
        }
        if (!singleSelect) {
            if (!keepSelectionOnSwitch) {
                //the default operation is to deselect all other selections
                val set: MutableSet<Item> = selectedItems()
                // The clicked item is excluded so it is not deselected before its own toggle
                // below.
                set.remove(item)
                itemAdapter.C(DeselectIn(this as SelectExtension<zd.k_2<*>>, set) as je.a_2<Item>, 0, false)
            }
            item.d(!selected)
            // The view is updated directly and no adapter change is notified for this item.
            v.isSelected = !selected

            //call the listener if set
            selectionListener?.a(item, !selected)
        } else {
            // In singleSelect mode, all others are cleared first, then the item is toggled by
            // position so the change is notified.
            if (!keepSelectionOnSwitch) {
                //deselect all other selections
                deselectAll()
            }
            if (selected) {
                itemAdapter.p(position)?.let {
                    deselectItem(it, position, null)
                }
            } else {
                // Selects without firing the click event and without re-checking selectability.
                selectAtPosition(this, position)
            }
        }
    }

    /**
     * helper method to select a position from an item class
     * @param position
     * @param fireEvent
     * @param considerSelectability
     */
    fun selectPosition(position: Int, fireEvent: Boolean, considerSelectability: Boolean) {
        // Nothing happens unless the global position resolves to both an adapter and an item.
        val relativeInfo = itemAdapter.w(position)
        val item = relativeInfo.b
        if (item != null) {
            val adapter = relativeInfo.a
            if (adapter != null) {
                selectItemInternal(adapter, item, position, fireEvent, considerSelectability)
            }
        }
    }

    /**
     * Internal select method
     * @param adapter
     * @param item
     * @param position
     * @param fireEvent
     * @param considerSelectability
     */
    fun selectItemInternal(
        adapter: zd.c_2<Item>,
        item: Item,
        position: Int,
        fireEvent: Boolean,
        considerSelectability: Boolean
    ) {
        // Unselectable items are skipped only when considerSelectability is true.
        if (considerSelectability && !item.k()) {
            return
        }
        item.d(true)
        itemAdapter.notifyItemChanged(position)
        selectionListener?.a(item, true)
        if (fireEvent) {
            // The click listener receives a null view.
            val originalOnClickListeners = itemAdapter.r
            if (originalOnClickListeners != null) {
                (originalOnClickListeners as (View?, zd.c_2<Item>, Item, Int) -> Boolean)(null, adapter, item, position)
            }
        }
    }

    /**
     * helper method to select the item with the given identifier
     * @param identifier the identifier to be selected
     */
    fun selectById(identifier: Long, fireEvent: Boolean, considerSelectability: Boolean) {
        // Returning true stops at the first item whose identifier matches.
        itemAdapter.C(object : je.a_2<Item> {
            override fun a(ctx: zd.c_2<Item>, relativePosition: Int, item: Item, position: Int): Boolean {
                if (item.c() == identifier) {
                    selectItemInternal(ctx, item, position, fireEvent, considerSelectability)
                    return true
                }
                return false
            }
        }, 0, true)
    }

    /**
     * Toggle the selection of an item at a given position
     *
     * @param position the global position
     */
    fun toggleAt(position: Int) {
        // A missing item counts as unselected, so a select is attempted, and it does nothing if no
        // item resolves.
        val model = itemAdapter.p(position)
        if (model != null && model.m()) {
            deselectAt(this, position)
        } else {
            selectAtPosition(this, position, false)
        }
    }
}
