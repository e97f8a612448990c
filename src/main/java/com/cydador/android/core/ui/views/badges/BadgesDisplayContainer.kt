/*
 * Lays out badges in a horizontal RecyclerView and shows only the first three of the set passed to
 * setBadges. The adapter's current items, the new items and a BadgeItem.DiffCallback go to the
 * ce.c_2 helpers. The container itself is hidden or kept according to whether any badges were
 * given.
 */
package com.cydador.android.core.ui.views.badges

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.BriveVelAdapter
import app.badge.BadgeItem
import app.recycler.SpacingDecoration
import com.vitastudent.my.R

class BadgesDisplayContainer: FrameLayout {
    val adapter = BriveVelAdapter<BadgeItem>()

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        val layout = inflate(context, R.layout.layout_badge_display_container, this)
        val recycler: RecyclerView = ViewBindings.findChildViewById<RecyclerView>(layout, R.id.recycler)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.recycler))
        adapter.setHasStableIds(true)
        recycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler.addItemDecoration(SpacingDecoration(right = R.dimen.badge_display_spacing))
        recycler.adapter = adapter
    }

    /**
     * take(3) follows the set's own iteration order. An empty set applies emptyVisibility, so
     * passing View.INVISIBLE keeps the space reserved.
     */
    fun setBadges(badges: Set<String>, emptyVisibility: Int = View.GONE) {
        val items = adapter.z
        ce.c_2.c(items, ce.c_2.b(items, badges.take(3).map(::BadgeItem), BadgeItem.DiffCallback(), true))
        visibility = if (badges.isNotEmpty()) View.VISIBLE else emptyVisibility
    }
}
