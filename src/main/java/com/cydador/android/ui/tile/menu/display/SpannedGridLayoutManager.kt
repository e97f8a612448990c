package com.cydador.android.ui.tile.menu.display

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical grid of spanCount columns in which each item covers the columns and rows its
 * SpanLookup gives. Cells are square times cellAspectRatio (height = width * ratio). Items are
 * packed in adapter order into the first free place, scanning rows top to bottom and columns left
 * to right. spacing is the tile spacing (dp) the grid was built for; the gaps themselves come from
 * the item decorations.
 */
class SpannedGridLayoutManager(
    val spanLookup: SpanLookup,
    val spanCount: Int,
    val cellAspectRatio: Float,
    val spacing: Int?
) : RecyclerView.LayoutManager() {

    /** The columns (width) and rows (height) one item covers. */
    data class SpanSize(val width: Int, val height: Int)

    interface SpanLookup {
        fun getSpanSize(position: Int): SpanSize
    }

    /** Each item's cell rectangle (left column, top row, right column, bottom row; exclusive ends). */
    private var cells: List<Rect> = emptyList()
    private var rowCount = 0
    private var scrollOffset = 0

    /** The first and last adapter positions laid out on screen, -1 when none. */
    var firstVisiblePosition = -1
        private set
    var lastVisiblePosition = -1
        private set

    private val columns: Int get() = spanCount.coerceAtLeast(1)

    private val cellWidth: Int get() = (width - paddingLeft - paddingRight) / columns

    private val cellHeight: Int get() = (cellWidth * cellAspectRatio).toInt()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollVertically(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            cells = emptyList()
            rowCount = 0
            scrollOffset = 0
            firstVisiblePosition = -1
            lastVisiblePosition = -1
            return
        }
        packCells(state.itemCount)
        scrollOffset = scrollOffset.coerceIn(0, maxScroll())
        fill(recycler)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val target = (scrollOffset + dy).coerceIn(0, maxScroll())
        val consumed = target - scrollOffset
        if (consumed == 0) return 0
        scrollOffset = target
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        val cell = cells.getOrNull(position) ?: return
        scrollOffset = (cell.top * cellHeight).coerceIn(0, maxScroll())
        requestLayout()
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentHeight()

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = visibleHeight()

    /** Places every item: the first free spot, row by row, where its span fits (clamped to the columns). */
    private fun packCells(itemCount: Int) {
        val occupied = ArrayList<BooleanArray>()
        fun free(row: Int, column: Int): Boolean = row >= occupied.size || !occupied[row][column]
        val placed = ArrayList<Rect>(itemCount)
        var firstOpenRow = 0
        for (position in 0 until itemCount) {
            val size = spanLookup.getSpanSize(position)
            val spanWidth = size.width.coerceIn(1, columns)
            val spanHeight = size.height.coerceAtLeast(1)
            var row = firstOpenRow
            var column = 0
            search@ while (true) {
                column = 0
                while (column + spanWidth <= columns) {
                    var fits = true
                    check@ for (r in row until row + spanHeight) {
                        for (c in column until column + spanWidth) {
                            if (!free(r, c)) { fits = false; break@check }
                        }
                    }
                    if (fits) break@search
                    column++
                }
                row++
            }
            while (occupied.size < row + spanHeight) occupied.add(BooleanArray(columns))
            for (r in row until row + spanHeight) for (c in column until column + spanWidth) occupied[r][c] = true
            placed.add(Rect(column, row, column + spanWidth, row + spanHeight))
            while (firstOpenRow < occupied.size && occupied[firstOpenRow].all { it }) firstOpenRow++
        }
        cells = placed
        rowCount = occupied.size
    }

    private fun visibleHeight(): Int = height - paddingTop - paddingBottom

    private fun contentHeight(): Int = rowCount * cellHeight

    private fun maxScroll(): Int = (contentHeight() - visibleHeight()).coerceAtLeast(0)

    /** Lays out the items that cross the visible window and recycles the rest. */
    private fun fill(recycler: RecyclerView.Recycler) {
        detachAndScrapAttachedViews(recycler)
        val top = scrollOffset
        val bottom = scrollOffset + visibleHeight()
        val unit = cellWidth
        val rowUnit = cellHeight
        val insets = Rect()
        firstVisiblePosition = -1
        lastVisiblePosition = -1
        cells.forEachIndexed { position, cell ->
            val cellTop = cell.top * rowUnit
            val cellBottom = cell.bottom * rowUnit
            if (cellBottom <= top || cellTop >= bottom) return@forEachIndexed
            val view: View = recycler.getViewForPosition(position)
            addView(view)
            calculateItemDecorationsForChild(view, insets)
            val itemWidth = cell.width() * unit
            val itemHeight = cell.height() * rowUnit
            view.measure(
                View.MeasureSpec.makeMeasureSpec((itemWidth - insets.left - insets.right).coerceAtLeast(0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec((itemHeight - insets.top - insets.bottom).coerceAtLeast(0), View.MeasureSpec.EXACTLY)
            )
            val left = paddingLeft + cell.left * unit
            val viewTop = paddingTop + cellTop - scrollOffset
            layoutDecorated(view, left, viewTop, left + itemWidth, viewTop + itemHeight)
            if (firstVisiblePosition == -1) firstVisiblePosition = position
            lastVisiblePosition = position
        }
        for (scrapped in ArrayList(recycler.scrapList)) {
            recycler.recycleView(scrapped.itemView)
        }
    }
}
