/*
 * Forwards each list to the fragment's adapter, cast to ParcelableItem elements without a check.
 */
package app.creation.requiredinfo

import androidx.lifecycle.Observer

class ListObserver(private val root: RequiredInfoFragment) : Observer<List<*>> {
    override fun onChanged(it: List<*>) {
        @Suppress("UNCHECKED_CAST")
        root.adapter.setQuestions(it as List<app.item.ParcelableItem>)
    }

}
