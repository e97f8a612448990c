/*
 * Returns the element at an index as a JSONObject; an element that is not an object throws
 * ClassCastException.
 */
package app.json.converters

import org.json.JSONArray
import org.json.JSONObject

class ArrayItemLookup(
    private val array: JSONArray
) : (Int) -> JSONObject {

    override fun invoke(index: Int): JSONObject =
        array.get(index) as JSONObject
}
