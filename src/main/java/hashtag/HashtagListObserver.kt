/*
 * Sorts each new tag list by name and replaces the adapter's contents with it; a null list throws.
 */
package hashtag

import androidx.lifecycle.Observer

class HashtagListObserver(
    val fragment: HashtagListFragment
) : Observer<List<HashtagItem>> {
    override fun onChanged(list: List<HashtagItem>?) {
        val l = list!!.sortedWith(HashtagNameComparator())
        fragment.adapter.set(fragment.adapter.intercept(l), true, null)
    }
}
