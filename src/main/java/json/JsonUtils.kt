package json

import com.google.gson.Gson

/** JSON helpers the stored models and codecs parse through; hands on to Gson. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T = gson.fromJson(json, type)
}
