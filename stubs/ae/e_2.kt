// FastAdapter's ModelAdapter under its shrunken name: a section of items made from models by an
// interceptor, kept in a list.
package ae

import androidx.recyclerview.widget.RecyclerView
import zd.k_2

open class e_2<Model, Item : k_2<out RecyclerView.ViewHolder>>(val interceptor: (Model) -> Item?) : zd.c_2<Item> {
    override var i: zd.b_2<Item>? = null
    override var j: Int = -1

    /** the items */
    open val o: MutableList<Item> = ArrayList()

    /** whether items without an identifier get one (l) */
    var m = true

    /** gives identifiers to items that have none */
    val l = IdDistributor()

    /** the filter */
    val n = ItemFilter<Item>()

    /** the items before filtering */
    private var unfiltered: List<Item> = emptyList()

    /** whether a constraint holds; as FastAdapter's filter does, one that starts keeps the items shown then (a diff sets them in place) */
    private var filtering = false

    init {
        n.onFilter = {
            if (!filtering) unfiltered = ArrayList(o)
            filtering = !n.e.isNullOrEmpty()
            o.clear()
            o.addAll(n.filtered(unfiltered))
            i?.y()
            o
        }
    }

    override fun n(): MutableList<Item> = o

    override fun h(): Int = o.size

    override fun e(position: Int): Item = o[position]

    /** getAdapterItem under its own name (the padoq tile menu) */
    fun getAdapterItem(position: Int): Item = e(position)

    /** intercept(models) */
    fun p(models: List<Model>?): List<Item> = models.orEmpty().mapNotNull(interceptor)

    /** setInternal(items, resetFilter, notifier): replaces the items */
    open fun u(items: List<Item>, resetFilter: Boolean, notifier: Any?): e_2<Model, Item> {
        if (m) l.b(items)
        if (resetFilter) n.e = null
        unfiltered = ArrayList(items)
        val kept = n.filtered(items)
        o.clear()
        o.addAll(kept)
        i?.let { fastAdapter ->
            fastAdapter.n.values.forEach { it.e(o, resetFilter) }
            fastAdapter.y()
        }
        return this
    }

    /** setInternal under its readable name */
    fun set(items: List<Item>, resetFilter: Boolean, notifier: Any?): e_2<Model, Item> = u(items, resetFilter, notifier)

    /** setInternal under its own name (the padoq tile menu) */
    fun setInternal(items: List<Item>, resetFilter: Boolean, notifier: Any?): e_2<Model, Item> = u(items, resetFilter, notifier)

    /** intercept under its readable name */
    fun intercept(models: List<Model>): List<Item> = p(models)

    /** intercept under the name the required-info answers screen calls */
    fun prepare(models: List<Model>): List<Item> = p(models)

    /** setInternal under the name the required-info answers screen and the notes feed call */
    fun update(items: List<Item>, resetFilter: Boolean, notifier: Any?): e_2<Model, Item> = u(items, resetFilter, notifier)

    /** intercept under the name the notes feed calls */
    fun adapt(models: List<Model>): List<Item> = p(models)

    /** intercept, under a fourth readable name */
    fun wrap(models: List<Model>): List<Item> = p(models)

    /** intercept under the name the event guests list calls */
    fun toItems(models: List<Model>): List<Item> = p(models)

    /** set(models) */
    fun s(models: List<Model>): e_2<Model, Item> = u(p(models), true, null)

    /** set(models) under the readable name the recipient lists call */
    fun setItems(models: List<Model>): e_2<Model, Item> = s(models)

    /** setItems(items, resetFilter, notifier): the same as u */
    fun setItems(items: List<Item>, resetFilter: Boolean, notifier: Any?): e_2<Model, Item> = u(items, resetFilter, notifier)

    /** add(models) */
    fun a(models: List<Model>): e_2<Model, Item> {
        val items = p(models)
        if (m) l.b(items)
        val start = o.size
        unfiltered = unfiltered + items
        o.addAll(items)
        i?.let { it.A(it.v(j) + start, items.size) }
        return this
    }

    /** set(models) under its readable name */
    fun set(models: List<Model>): e_2<Model, Item> = s(models)

    /** add(models) under its readable name */
    fun add(vararg models: Model): e_2<Model, Item> = a(models.toList())

    /** add(models) of a list under its readable name */
    fun add(models: List<Model>): e_2<Model, Item> = a(models)

    /** adapterItems and adapterItemCount under their readable names */
    val adapterItems: List<Item> get() = o
    val adapterItemCount: Int get() = o.size

    /** set(position, model): replaces the item at this relative position */
    fun set(position: Int, model: Model): e_2<Model, Item> {
        val item = interceptor(model) ?: return this
        if (m) l.b(listOf(item))
        val old = o.set(position, item)
        unfiltered = unfiltered.map { if (it === old) item else it }
        i?.let { it.z(it.v(j) + position, 1, null) }
        return this
    }

    /** the items under their readable names (adapterItems) */
    val items: MutableList<Item> get() = o

    fun items(): MutableList<Item> = o

    /** getAdapterItem(position) under its readable name */
    fun item(position: Int): Item = o[position]

    /** the filter under its readable name */
    val itemFilter: ItemFilter<Item> get() = n

    /** remove(position): drops the item at this relative position */
    fun remove(position: Int): e_2<Model, Item> {
        val item = o.removeAt(position)
        unfiltered = unfiltered - item
        i?.let { it.B(it.v(j) + position, 1) }
        return this
    }

    /** clear() */
    fun f(): e_2<Model, Item> {
        val count = o.size
        unfiltered = emptyList()
        o.clear()
        i?.let { it.B(it.v(j), count) }
        return this
    }

    /** clear() under its readable name */
    fun clear(): e_2<Model, Item> = f()

    /** gives identifiers to items that have none (-1), counting down from -2 */
    class IdDistributor {
        private var next = -2L

        /** checkIds(items) */
        fun b(items: List<k_2<*>>) {
            for (item in items) if (item.c() == -1L) item.n(next--)
        }
    }

    /** the filter: with a predicate (d) and a constraint (e), only the items it accepts are kept */
    /** FastAdapter's ItemFilterListener: itemsFiltered and onReset under readable names */
    interface ItemFilterListener {
        fun onSearchChanged(query: CharSequence, results: List<Any?>?)

        fun onSearchCleared()
    }

    class ItemFilter<Item> {
        var d: ((Item, CharSequence?) -> Boolean)? = null
        var e: CharSequence? = null

        /** runs the filter again over the adapter's items and gives the ones kept */
        internal var onFilter: (() -> List<Item>)? = null

        /** told of each filtering: the results of a constraint, or that no constraint is left */
        var itemFilterListener: ItemFilterListener? = null

        /** filter(constraint): keeps the items the predicate accepts for this constraint */
        fun filter(constraint: CharSequence?) {
            e = constraint
            val results = onFilter?.invoke()
            val listener = itemFilterListener ?: return
            if (constraint.isNullOrEmpty()) listener.onSearchCleared()
            else listener.onSearchChanged(constraint, results)
        }

        /** performFiltering(constraint): this stand-in filters as the results are published */
        fun performFiltering(constraint: CharSequence?): CharSequence? = constraint

        /** publishResults(constraint, results): shows the items the predicate keeps for the constraint */
        fun publishResults(constraint: CharSequence?, results: Any?) = filter(constraint)

        fun filtered(items: List<Item>): List<Item> {
            val predicate = d ?: return items
            val constraint = e ?: return items
            return items.filter { predicate(it, constraint) }
        }
    }
}

typealias AdapterListUpdater<Model, Item> = e_2<Model, Item>
