// RecyclerView's LinearSmoothScroller under the readable name the tile top bar's scroller extends.
package menu

typealias BaseSmoothScroller = androidx.recyclerview.widget.LinearSmoothScroller
