/*
 * Pairs the incoming login flag with the item state given at construction, as (loggedIn, state).
 */
package app.launch

import app.sync2.ItemStateResolver
import ix.h_2

class AuthStateMapper(val source: ItemStateResolver.ItemState) : h_2<Boolean, Pair<Boolean, ItemStateResolver.ItemState>> {

    override fun apply(loggedIn: Boolean): Pair<Boolean, ItemStateResolver.ItemState> {
        return loggedIn to source
    }
}
