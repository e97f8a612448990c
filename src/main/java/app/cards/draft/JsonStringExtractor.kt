/*
 * Reads the string under a fixed key from a JSONObject; getString throws JSONException when the
 * key is absent.
 */
package app.cards.draft

import org.json.JSONObject

internal class JsonStringExtractor(private val key: String) : az.l_2<JSONObject, String> {
  override fun invoke(json: JSONObject): String {
    return json.getString(key)
  }

}
