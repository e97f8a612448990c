/*
 * Result callback that maps a content item to a cart and posts it on navigationEvents as a drawer
 * state; both the mapper and DrawerState receive the negation of isSignedIn.
 */
package app.deeplinks

import app.mapper.Mappers
import app.maintenance.model.ContentItem

class MenuResultHandler(val viewModel: MenuViewModel) : (ContentItem) -> Unit {
    override fun invoke(result: ContentItem) {
        viewModel.navigationEvents.postValue(BaseDrawerActivity.DrawerState(Mappers.toCart(result, !viewModel.isSignedIn()), !viewModel.isSignedIn()))
    }
}
