// FastAdapter's FastAdapter under its shrunken name: a RecyclerView.Adapter over sections of items
// (zd.c_2), with click listeners, event hooks (ge.b_2) and extensions (zd.d_2). Written from its
// callers.
package zd

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.R

open class b_2<Item : k_2<out RecyclerView.ViewHolder>> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** the sections, in order */
    val i: MutableList<c_2<Item>> = ArrayList()

    /** the extensions by class */
    val n: MutableMap<Class<*>, d_2<Item>> = LinkedHashMap()

    /** the extensions by class under their readable name */
    val extensions: Map<Class<*>, d_2<Item>> get() = n

    private val eventHooks: MutableList<ge.b_2<out k_2<*>>> = ArrayList()
    private val typeInstances = HashMap<Int, Item>()
    private var sectionStarts = IntArray(0)
    private var total = 0

    /** onClickListener(view, section, item, position) */
    var r: ((View, c_2<Item>, Item, Int) -> Boolean)? = null

    /** onLongClickListener(view, section, item, position) */
    var s: ((View, c_2<Item>, Item, Int) -> Boolean)? = null

    /** the number of items in all sections */
    val l: Int get() = total

    /** addAdapter(index, section) */
    fun l(index: Int, adapter: c_2<Item>): b_2<Item> {
        i.add(index, adapter)
        adapter.k(this)
        i.forEachIndexed { order, section -> section.j = order }
        m()
        return this
    }

    /** cacheSizes: recounts where each section starts */
    fun m() {
        sectionStarts = IntArray(i.size)
        var size = 0
        i.forEachIndexed { order, section ->
            section.j = order
            sectionStarts[order] = size
            size += section.h()
        }
        total = size
    }

    /** eventHooks */
    fun o(): MutableList<ge.b_2<out k_2<*>>> = eventHooks

    /** the item at a global position, or null */
    fun p(position: Int): Item? = w(position).b

    /** getItem(position): the same */
    fun getItem(position: Int): Item? = p(position)

    /** the number of items before the section of this order */
    fun v(order: Int): Int {
        var count = 0
        for (index in 0 until minOf(order, i.size)) count += i[index].h()
        return count
    }

    /** the section and item at a global position */
    fun w(position: Int): RelativeInfo<Item> {
        if (position < 0 || position >= total) return RelativeInfo(null, null, -1)
        var start = 0
        for (section in i) {
            val size = section.h()
            if (position < start + size) return RelativeInfo(section, section.e(position - start), position)
            start += size
        }
        return RelativeInfo(null, null, -1)
    }

    /** the section at a global position, or null */
    fun x(position: Int): c_2<Item>? = w(position).a

    /** getPosition(identifier): the global position of the item with this identifier, or -1 */
    fun a(identifier: Long): Int {
        var start = 0
        for (section in i) {
            val relative = section.b(identifier)
            if (relative != -1) return start + relative
            start += section.h()
        }
        return -1
    }

    /** getPosition(item): the global position of this item, or -1 */
    fun t(item: Item): Int = a(item.c())

    /** the extension of this class, made (and kept) by its registered ee.a_2 factory when missing */
    @Suppress("UNCHECKED_CAST")
    fun <T : d_2<Item>> r(extensionClass: Class<in T>): T {
        n[extensionClass]?.let { return it as T }
        val made = ee.b_2.b(this, extensionClass) as T
        n[extensionClass] = made
        return made
    }

    /** addExtension */
    fun q(extension: d_2<Item>): b_2<Item> {
        n[extension.javaClass] = extension
        return this
    }

    /** notifyAdapterDataSetChanged */
    fun y() {
        n.values.forEach { it.i() }
        m()
        notifyDataSetChanged()
    }

    /** notifyAdapterItemRangeInserted */
    fun A(position: Int, itemCount: Int) {
        n.values.forEach { it.a(position, itemCount) }
        m()
        notifyItemRangeInserted(position, itemCount)
    }

    /** notifyAdapterItemRangeRemoved */
    fun B(position: Int, itemCount: Int) {
        n.values.forEach { it.c(position, itemCount) }
        m()
        notifyItemRangeRemoved(position, itemCount)
    }

    /** notifyAdapterItemRangeChanged */
    fun z(position: Int, itemCount: Int, payload: Any?) {
        n.values.forEach { it.j(position, itemCount, payload) }
        if (payload == null) notifyItemRangeChanged(position, itemCount)
        else notifyItemRangeChanged(position, itemCount, payload)
    }

    /**
     * recursive(predicate, start, stopOnMatch): visits the items from a global position; with
     * stopOnMatch the walk ends at the first item the predicate accepts, which it returns.
     */
    fun C(predicate: je.a_2<Item>, start: Int, stopOnMatch: Boolean): Triple<Boolean, Item?, Int?> {
        for (position in start until total) {
            val info = w(position)
            val item = info.b ?: continue
            val section = info.a ?: continue
            if (predicate.a(section, position - v(section.j), item, position) && stopOnMatch) {
                return Triple(true, item, position)
            }
        }
        return Triple(false, null, null)
    }

    override fun getItemCount(): Int = total

    override fun getItemId(position: Int): Long = p(position)?.c() ?: RecyclerView.NO_ID

    override fun getItemViewType(position: Int): Int {
        val item = p(position) ?: return 0
        typeInstances.putIfAbsent(item.h(), item)
        return item.h()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = typeInstances[viewType] ?: error("no item of view type $viewType")
        val factory = (item.j() ?: item as? n_2<*>) as n_2<out RecyclerView.ViewHolder>?
            ?: error("item of view type $viewType has no view holder factory")
        val holder = factory.q(parent)
        holder.itemView.setTag(R.id.fastadapter_item_adapter, this)
        holder.itemView.setOnClickListener { view -> onClick(view, holder) }
        holder.itemView.setOnLongClickListener { view -> onLongClick(view, holder) }
        for (hook in eventHooks) {
            hook.a(holder)?.let { hook.c(it, holder) }
            hook.b(holder)?.forEach { hook.c(it, holder) }
        }
        return holder
    }

    private fun onClick(view: View, holder: RecyclerView.ViewHolder) {
        val position = holder.bindingAdapterPosition
        val info = w(position)
        val item = info.b ?: return
        val section = info.a ?: return
        if (!item.isEnabled) return
        for (extension in n.values) if (extension.b(view, position, this, item)) return
        r?.invoke(view, section, item, position)
    }

    private fun onLongClick(view: View, holder: RecyclerView.ViewHolder): Boolean {
        val position = holder.bindingAdapterPosition
        val info = w(position)
        val item = info.b ?: return false
        val section = info.a ?: return false
        if (!item.isEnabled) return false
        for (extension in n.values) if (extension.k(view, position, this, item)) return true
        return s?.invoke(view, section, item, position) ?: false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.itemView.setTag(R.id.fastadapter_item_adapter, this)
        val item = p(position) as k_2<RecyclerView.ViewHolder>? ?: return
        holder.itemView.setTag(R.id.fastadapter_item, item)
        item.p(holder, payloads)
    }

    @Suppress("UNCHECKED_CAST")
    private fun itemOf(holder: RecyclerView.ViewHolder) =
        holder.itemView.getTag(R.id.fastadapter_item) as k_2<RecyclerView.ViewHolder>?

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        itemOf(holder)?.i(holder)
        holder.itemView.setTag(R.id.fastadapter_item, null)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        itemOf(holder)?.s(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        itemOf(holder)?.f(holder)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        itemOf(holder)?.g(holder) ?: false

    /** a global position's section (a), item (b) and position (c) */
    class RelativeInfo<Item : k_2<out RecyclerView.ViewHolder>>(
        @JvmField val a: c_2<Item>?,
        @JvmField val b: Item?,
        @JvmField val c: Int,
    )

    companion object {
        /** the FastAdapter that bound this holder, or null */
        @JvmStatic
        fun adapterOf(holder: RecyclerView.ViewHolder): b_2<*>? =
            holder.itemView.getTag(R.id.fastadapter_item_adapter) as? b_2<*>

        /** with(section): a FastAdapter over one section */
        @JvmStatic
        fun <Item : k_2<out RecyclerView.ViewHolder>> with(adapter: c_2<Item>): b_2<Item> =
            b_2<Item>().l(0, adapter)
    }
}
