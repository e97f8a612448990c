package selection

import androidx.recyclerview.widget.GridLayoutManager

/** Full-width span for the header item at position 0; one column for every other item. */
internal class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * Returning 3 fills one row of the grid's 3 spans.
     */
    override fun getSpanSize(position: Int): Int =
        if (position == 0) 3 else 1
}
