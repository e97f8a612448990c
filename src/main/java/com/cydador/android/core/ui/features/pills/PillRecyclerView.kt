/*
 * A horizontal RecyclerView that builds and attaches its own adapter in init, so callers supply
 * items through pillAdapter; items get right-hand spacing from a dimension resource and default
 * item animations.
 */
package com.cydador.android.core.ui.features.pills

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.FormReplyAdapter
import app.recycler.SpacingDecoration
import app.ui.carousel.CarouselItem
import com.vitastudent.my.R

class PillRecyclerView(cx:Context, attrs:AttributeSet): RecyclerView(cx, attrs, 0) {
    val pillAdapter = FormReplyAdapter<CarouselItem>()

    init {
        layoutManager = LinearLayoutManager(cx, LinearLayoutManager.HORIZONTAL, false)
        itemAnimator = DefaultItemAnimator()
        addItemDecoration(SpacingDecoration(right = R.dimen.pill_spacing))
        adapter = pillAdapter
    }
}
