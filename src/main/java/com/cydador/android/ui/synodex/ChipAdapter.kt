package com.cydador.android.ui.synodex

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The chips under the interstitial post's text: its tags and images first (maxTags of them), then its
 * video (maxMentions), as SuggestionsObserver fills them.
 */
class ChipAdapter : RecyclerView.Adapter<ChipAdapter.ChipHolder>() {
    val tagItems = mutableListOf<String>()
    val mentionItems = mutableListOf<String>()
    val maxTags = 10
    val maxMentions = 1

    class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        holder.text.text = if (position < tagItems.size) tagItems[position] else mentionItems[position - tagItems.size]
    }

    override fun getItemCount() = tagItems.size + mentionItems.size
}
