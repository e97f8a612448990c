/*
 * Pairs a replaceable account record with an item payload.
 */
package app.booking2

import app.item.ParcelableItem

data class ResultHolder(
    var status: AccountRecord?,
    val payload: ParcelableItem?
){
    override fun toString() : String = "\u2588\u2588"
}
