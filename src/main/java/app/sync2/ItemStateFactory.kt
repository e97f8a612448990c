/*
 * Ignores its argument and always wraps the group given at construction in PendingState.
 */
package app.sync2

import app.membership2.Group2

class ItemStateFactory(val item: Group2) : (Group2) -> ItemStateResolver.ItemState {
    override fun invoke(o: Group2): ItemStateResolver.ItemState {
        return ItemStateResolver.ItemState.ResultState.PendingState(item)
    }
}
