package app.launch

import app.sync2.ItemStateResolver
import cx.v_2
import ix.h_2

/**
 * For each cydador item state, fetches the login flag and pairs the two as (loggedIn, state) through
 * AuthStateMapper.
 */
class ResultChainer(val parent: DestinationRouter.LaunchResolver) : h_2<ItemStateResolver.ItemState, v_2<Pair<Boolean, ItemStateResolver.ItemState>>> {

    override fun apply(state: ItemStateResolver.ItemState): v_2<Pair<Boolean, ItemStateResolver.ItemState>> {
        return parent.router.settings.isLoggedIn().n(app.launch.AuthStateMapper(
            state
        ))
    }
}
