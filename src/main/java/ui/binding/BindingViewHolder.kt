package ui.binding

import androidx.recyclerview.widget.RecyclerView
import x1.a_2

/**
 * Keeps the binding on the holder so adapters can reach it without inflating again.
 */
open class BindingViewHolder<VB : a_2>(
    val binding: VB
) : RecyclerView.ViewHolder(binding.a())
