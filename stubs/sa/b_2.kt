// Stand-in for the Firebase Realtime Database class mapper: maps a raw tree value onto a model
// class through Gson (its @SerializedName names).
package sa

import com.google.gson.Gson

object b_2 {
    private val gson = Gson()

    @JvmStatic
    fun <T> b(value: Any?, valueType: Class<T>): T? = value?.let { gson.fromJson(gson.toJsonTree(it), valueType) }
}
