package com.cydador.android.avatars

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Assumes the actions item is at position 0 and the grid has three columns, as set up in
 * AvatarSelectionActivity.
 */
class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The actions row spans all three columns
        return if (position == 0) 3 else 1
    }

}
