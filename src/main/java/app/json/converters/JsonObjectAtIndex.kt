package app.json.converters

import org.json.JSONArray
import org.json.JSONObject

/**
 * Return the [JSONObject] at [index] in the [JSONArray]
 */
class JsonObjectAtIndex(private val array: JSONArray) : (Int) -> JSONObject {
    /**
     * Throws JSONException for an index out of range, or ClassCastException when the element is
     * not an object.
     */
    override fun invoke(index: Int): JSONObject = array[index] as JSONObject
}
