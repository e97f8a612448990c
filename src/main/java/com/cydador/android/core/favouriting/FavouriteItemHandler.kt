/*
 * Pairs an abstract handler with a Factory that builds one from an IdValueProvider.
 */
package com.cydador.android.core.favouriting

import provider.IdValueProvider

abstract class FavouriteItemHandler {

    interface Factory {
        fun create(viewItemIdProvider: IdValueProvider): FavouriteItemHandler
    }

    class UserIsVisitor : Exception()

}
