/*
 * Does the same cast as ArrayItemLookup, so an element that is not an object throws
 * ClassCastException.
 */
package app.json.converters

import org.json.JSONArray
import org.json.JSONObject

class MenuItemLookup(private val array: JSONArray) : (Int) -> JSONObject {
    override fun invoke(index: Int): JSONObject = array[index] as JSONObject
}
