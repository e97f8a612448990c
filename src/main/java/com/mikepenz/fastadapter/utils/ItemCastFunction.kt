/*
 * Unchecked cast of any value to AdapterItem, which throws for values of other types.
 */
package com.mikepenz.fastadapter.utils

import app.items.AdapterItem

object a_2 : (Any?) -> AdapterItem<*, *> {
    override fun invoke(item: Any?) = item as AdapterItem<*, *>
}
