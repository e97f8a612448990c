/*
 * A vertical RecyclerView that accepts only a TagsAdapter. setAdapter throws for any other
 * adapter, including null, and then installs the adapter with animations on. setAdapterAnimated
 * also sets a linear layout manager and can leave the item animator out.
 */
package com.cydador.android.core.ui.views.tags

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TagsListView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapter !is TagsAdapter<*>) {
            throw IllegalArgumentException("You need to use " + TagsAdapter::class.simpleName + " adapter with " + TagsListView::class.simpleName)
        }

        setAdapterAnimated(adapter, true)
    }

    fun setAdapterAnimated(adapter: TagsAdapter<*>?, animate: Boolean) {
        super.setAdapter(adapter)
        // Each call installs a new LinearLayoutManager, replacing any set before.
        layoutManager = LinearLayoutManager(context)
        itemAnimator = if (animate) DefaultItemAnimator() else null
    }

    override fun getAdapter(): TagsAdapter<*>? = super.getAdapter() as TagsAdapter<*>?
}
